/*
 * One listener is made per bound player. It keeps the adapter only to reach its context. On click,
 * it starts PlayerInformation with the player's long name and object id.
 */
package app.cricket.ui;

import android.content.Intent;
import android.view.View;

import com.belmeria.nepalcricket.activity.PlayerInformation;
import com.belmeria.nepalcricket.espnapi.Player5;

/**
 * Opens PlayerInformation for the tapped squad or playing XI row with its long name and object id.
 */
public class PlayerClickListener implements View.OnClickListener {

    public final PlayingXiAdapter adapter;
    public final Player5 player;

    public PlayerClickListener(PlayingXiAdapter adapter, Player5 player) {
        this.adapter = adapter;
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        // The extras are read from player.player when clicked, not when the listener was made.
        adapter.context.startActivity(new Intent(adapter.context, PlayerInformation.class)
                .putExtra("playerName", player.player.longName)
                .putExtra("playerId", player.player.objectId));
    }
}
