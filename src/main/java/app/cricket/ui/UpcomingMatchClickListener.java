/*
 * Opens ScoreBoardActivity for a tapped upcoming match. It starts the screen from the owning
 * adapter's context, passing the match id, series id, both titles, the start time and an
 * "upcoming" type tag as extras.
 */
package app.cricket.ui;

import android.content.Intent;
import android.view.View;

import com.belmeria.nepalcricket.activity.ScoreBoardActivity;
import com.belmeria.nepalcricket.espnapi.Match;

public class UpcomingMatchClickListener implements View.OnClickListener {
    public final MatchListAdapter.UpcomingMatchHolder holder;
    public final Match match;

    public UpcomingMatchClickListener(MatchListAdapter.UpcomingMatchHolder holder, Match match) {
        this.holder = holder;
        this.match = match;
    }
    @Override
    public void onClick(View v) {
        // Every extra is read from match and match.series, so a match without a series throws here
        // when tapped.
        holder.adapter.context.startActivity(new Intent(holder.adapter.context, ScoreBoardActivity.class).putExtra("matchId", match.objectId).putExtra("seriesId", match.series.objectId).putExtra("gameName", match.title).putExtra("gameTitle", match.series.name).putExtra("countdown", match.startTime).putExtra("type", "upcoming"));
    }
}
