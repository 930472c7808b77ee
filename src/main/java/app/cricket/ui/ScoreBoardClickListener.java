/*
 * Opens ScoreBoardActivity for one match, passing its object id, its series' object id and a fixed
 * type of completed as intent extras.
 */
package app.cricket.ui;

import android.content.Intent;
import android.view.View;

import com.belmeria.nepalcricket.activity.ScoreBoardActivity;
import com.belmeria.nepalcricket.espnapi.Match;

public class ScoreBoardClickListener implements View.OnClickListener {

    public final MatchAdapter adapter;
    public final Match match;

    public ScoreBoardClickListener(MatchAdapter adapter, Match match) {
        this.adapter = adapter;
        this.match = match;
    }

    @Override
    public void onClick(View v) {
        // The activity is started from the adapter's context with no new-task flag, so that
        // context must be an Activity.
        adapter.context.startActivity(new Intent(adapter.context, ScoreBoardActivity.class).putExtra("matchId", match.objectId).putExtra("seriesId", match.series.objectId).putExtra("type", "completed"));
    }
}
