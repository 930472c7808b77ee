package app.handlers;

import android.content.Intent;

import com.belmeria.nepalcricket.activity.MainActivity;
import com.belmeria.nepalcricket.activity.WebViewActivity;

public class MainPrivacyPolicyCallback
        implements l9.o {
    public final MainActivity activity;

    public MainPrivacyPolicyCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(l9.b_2 error) {
    }

    @Override
    public void b(l9.a_2 dataSnapshot) {
        if (dataSnapshot.b()) {
            String privacyUrl = (String)
                    u9.a_2.b(dataSnapshot.a("privacy").a.u.getValue(), String.class);
            if (privacyUrl != null) {
                Intent intent = new Intent(this.activity, WebViewActivity.class);
                intent.putExtra("webUrl", privacyUrl);
                this.activity.startActivity(intent);
            }
        }
    }
}
