package app.handlers;

import android.content.IntentSender;
import android.widget.Toast;

import com.belmeria.nepalcricket.activity.MainActivity;

public class AppUpdateCheckListener
        implements v8.b_2 {
    public final MainActivity activity;
    public final boolean showNoUpdateMessage;

    public AppUpdateCheckListener(MainActivity activity, boolean showNoUpdateMessage) {
        this.activity = activity;
        this.showNoUpdateMessage = showNoUpdateMessage;
    }

    @Override
    public void e(Object result) {
        m8.a_2 value = (m8.a_2) result;
        if (value.a == 2 &&
                value.a(m8.c_2.c(0)) != null) {
            try {
                this.activity.appUpdateManager.d(value, 0,
                        this.activity, 43);
            } catch (IntentSender.SendIntentException exception) {
                exception.printStackTrace();
            }
        } else if (this.showNoUpdateMessage) {
            Toast.makeText(this.activity, "No updates available", Toast.LENGTH_SHORT).show();
        }
        this.activity.loadingDialog.dismiss();
    }
}
