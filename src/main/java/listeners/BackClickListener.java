/*
 * Routes through onBackPressed, so the stats list's back handling, which shows the interstitial,
 * also runs for this arrow.
 */
package listeners;

import android.view.View;

import com.belmeria.nepalcricket.activity.StatsShowActivity;

/** Back arrow of the stats list. */
public class BackClickListener implements View.OnClickListener {
    private final StatsShowActivity activity;

    public BackClickListener(StatsShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
