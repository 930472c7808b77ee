/*
 * A tap acts as the system back press on DisclaimerActivity.
 */
package handlers;

import android.view.View;

import com.belmeria.nepalcricket.activity.DisclaimerActivity;

public class BackClickListener implements View.OnClickListener {
    /**
     * Public and final: readable from outside but fixed at construction.
     */
    public final DisclaimerActivity activity;

    public BackClickListener(DisclaimerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
