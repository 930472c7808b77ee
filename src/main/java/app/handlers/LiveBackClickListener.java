/*
 * Click handler that gives the live scoreboard activity the same back action as the system back
 * key, through its onBackPressed.
 */
package app.handlers;

import android.view.View;

import com.belmeria.nepalcricket.activity.ScoreBoardLiveActivity;

public final class LiveBackClickListener implements View.OnClickListener {
    public final ScoreBoardLiveActivity activity;

    public LiveBackClickListener(ScoreBoardLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
