/*
 * Click handler for the squad screen's back control. It calls SquadActivity's onBackPressed, so
 * the tap acts like the system back button.
 */
package app.handlers;

import android.view.View;

import com.belmeria.nepalcricket.activity.SquadActivity;

public class SquadBackClickListener implements View.OnClickListener {

    public final SquadActivity activity;

    public SquadBackClickListener(SquadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
