/*
 * Forwards a tap to the held activity's back handling.
 */
package handlers;

import android.view.View;

import com.belmeria.nepalcricket.activity.SeriesMatchShowActivity;

/** Back arrow of the series match list. */
public class BackButtonClickListener implements View.OnClickListener {
    private final SeriesMatchShowActivity activity;

    public BackButtonClickListener(SeriesMatchShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Goes through onBackPressed, so any override of it in the activity runs too.
        activity.onBackPressed();
    }
}
