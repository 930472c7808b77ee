/*
 * Handles the result of a Play in-app update check for MainActivity. If an update is available and
 * the flexible type is allowed, it starts the flexible update flow; otherwise it can show a short
 * toast. In every case it then dismisses the activity's loading dialog.
 */
package app.handlers;

import android.content.IntentSender;
import android.widget.Toast;

import com.belmeria.nepalcricket.activity.MainActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateCheckListener
        implements OnSuccessListener<AppUpdateInfo> {
    public final MainActivity activity;
    public final boolean showNoUpdateMessage;

    public AppUpdateCheckListener(MainActivity activity, boolean showNoUpdateMessage) {
        this.activity = activity;
        this.showNoUpdateMessage = showNoUpdateMessage;
    }

    @Override
    public void onSuccess(AppUpdateInfo result) {
        // Both conditions must hold, so an update that allows only the immediate type falls
        // through to the no-update branch.
        if (result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                result.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            try {
                // The flow is started on the activity with 43 as the request code, so the activity
                // receives the result under that code.
                this.activity.appUpdateManager.startUpdateFlowForResult(result, AppUpdateType.FLEXIBLE,
                        this.activity, 43);
            } catch (IntentSender.SendIntentException exception) {
                exception.printStackTrace();
            }
        } else if (this.showNoUpdateMessage) {
            Toast.makeText(this.activity, "No updates available", Toast.LENGTH_SHORT).show();
        }
        // This runs on every path, including a failed flow start, so the loading dialog always
        // closes once the check succeeds.
        this.activity.loadingDialog.dismiss();
    }
}
