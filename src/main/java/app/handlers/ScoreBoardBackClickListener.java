/*
 * Click handler for the scoreboard's back control. It calls ScoreBoardActivity's onBackPressed, so
 * the tap behaves like the system back button.
 */
package app.handlers;

import android.view.View;

import com.belmeria.nepalcricket.activity.ScoreBoardActivity;

public final class ScoreBoardBackClickListener
        implements View.OnClickListener {

    public final ScoreBoardActivity activity;

    public ScoreBoardBackClickListener(ScoreBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
