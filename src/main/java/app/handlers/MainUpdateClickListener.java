/*
 * Click handler that finishes a downloaded flexible Play update by calling completeUpdate on
 * MainActivity's shared appUpdateManager.
 */
package app.handlers;

import android.view.View;

import com.belmeria.nepalcricket.activity.MainActivity;

public class MainUpdateClickListener
        implements View.OnClickListener {
    public final MainActivity activity;

    public MainUpdateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.appUpdateManager.completeUpdate();
    }
}
