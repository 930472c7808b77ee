/*
 * Opens the player information screen when a bowler's view is tapped. It puts the bowler's long
 * name and object id into the "playerName" and "playerId" extras and starts the activity from the
 * given adapter's context.
 */
package app.cricket.ui;

import android.content.Intent;
import android.view.View;

import com.belmeria.nepalcricket.activity.PlayerInformation;
import com.belmeria.nepalcricket.espnapi.Bowler;

public class BowlerClickListener implements View.OnClickListener{

    public final BowlerAdapter adapter;
    public final Bowler bowler;

    public BowlerClickListener(BowlerAdapter adapter, Bowler bowler){
        this.adapter = adapter;
        this.bowler = bowler;
    }

    @Override
    public void onClick(View v) {
        adapter.context.startActivity(new Intent(adapter.context, PlayerInformation.class)
                .putExtra("playerName", bowler.player.longName)
                .putExtra("playerId", bowler.player.objectId));
    }
}
