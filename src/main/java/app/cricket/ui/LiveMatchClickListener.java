/*
 * Opens the live scoreboard screen for a tapped match. It starts the screen from the context of
 * the adapter that owns the card's holder, passing the match and series ids, both titles, the
 * start time and a type tag as intent extras.
 */
package app.cricket.ui;

import android.content.Intent;
import android.view.View;

import com.belmeria.nepalcricket.activity.ScoreBoardLiveActivity;
import com.belmeria.nepalcricket.espnapi.Match;

public class LiveMatchClickListener implements View.OnClickListener {
    public final MatchListAdapter.UpcomingMatchHolder holder;
    public final Match match;

    public LiveMatchClickListener(MatchListAdapter.UpcomingMatchHolder holder, Match match) {
        this.holder = holder;
        this.match = match;
    }

    @Override
    public void onClick(View v) {
        // Sends the same extras as UpcomingMatchClickListener, including the "upcoming" type
        // value; only the target activity differs. A match without a series throws here on tap.
        holder.adapter.context.startActivity(new Intent(holder.adapter.context, ScoreBoardLiveActivity.class).putExtra("matchId", match.objectId).putExtra("seriesId", match.series.objectId).putExtra("gameName", match.title).putExtra("gameTitle", match.series.name).putExtra("countdown", match.startTime).putExtra("type", "upcoming"));
    }
}
