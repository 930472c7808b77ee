/*
 * Opens the player information screen when a live batsman's card is tapped. It puts the batsman's
 * long name and object id into the "playerName" and "playerId" extras, and starts the activity
 * from the owning adapter's context.
 */
package app.cricket.ui;

import android.content.Intent;
import android.view.View;

import com.belmeria.nepalcricket.activity.PlayerInformation;
import com.belmeria.nepalcricket.espnapi.Batsman;

public class BatsmanClickListener implements View.OnClickListener{

    public final LiveBatsmenAdapter adapter;
    public final Batsman batsman;

    public BatsmanClickListener(LiveBatsmenAdapter adapter, Batsman batsman){
        this.adapter = adapter;
        this.batsman = batsman;
    }

    @Override
    public void onClick(View v) {
        adapter.context.startActivity(new Intent(adapter.context, PlayerInformation.class)
                .putExtra("playerName", batsman.player.longName)
                .putExtra("playerId", batsman.player.objectId));
    }
}
