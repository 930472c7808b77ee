/*
 * Click handler for the player information screen's back control. It routes the tap through
 * PlayerInformation's onBackPressed, so it behaves like the system back button.
 */
package app.handlers;

import android.view.View;

import com.belmeria.nepalcricket.activity.PlayerInformation;

public final class PlayerInformationBackClickListener
        implements View.OnClickListener {
    public final PlayerInformation activity;

    public PlayerInformationBackClickListener(PlayerInformation activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
