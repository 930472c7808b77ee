package app.handlers;

import android.content.Intent;

import com.belmeria.nepalcricket.activity.MainActivity;
import com.belmeria.nepalcricket.activity.WebViewActivity;

public class MainDisclaimerCallback
        implements l9.o {
    public final MainActivity activity;

    public MainDisclaimerCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(l9.b_2 error) {
    }

    @Override
    public void b(l9.a_2 dataSnapshot) {
        if (dataSnapshot.b()) {
            String disclaimerUrl = (String)
                    u9.a_2.b(dataSnapshot.a("disclaimer").a.u.getValue(), String.class);
            if (disclaimerUrl != null) {
                Intent intent = new Intent(this.activity, WebViewActivity.class);
                intent.putExtra("webUrl", disclaimerUrl);
                this.activity.startActivity(intent);

            }
        }
    }
}
