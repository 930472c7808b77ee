/*
 * Opens ScoreBoardLiveActivity for a match tapped in UpcomingMatchAdapter2, building the same
 * extras as MatchScoreboardClickListener: IDs, titles, team names, scores, logo URLs, start time
 * and a live or upcoming type. Teams at index 0 and 1 are home and away, and the activity is
 * started with that adapter's context field.
 */
package app.cricket.ui;

import android.content.Intent;
import android.view.View;

import com.belmeria.nepalcricket.activity.ScoreBoardLiveActivity;
import com.belmeria.nepalcricket.espnapi.Match;

/**
 * Click handler for match items on the scoreboard (secondary).
 */
public class MatchScoreboardClickListener2 implements View.OnClickListener {
    public final UpcomingMatchAdapter2 adapter;
    public final Match match;

    public MatchScoreboardClickListener2(UpcomingMatchAdapter2 adapter, Match match) {
        this.adapter = adapter;
        this.match = match;
    }

    @Override
    public void onClick(View v) {
        // Defaults to "live"; a "{MATCH_START" placeholder in status, an empty status or a null
        // statusText gives "upcoming".
        String matchType = "live";
        if (match.status.contains("{MATCH_START") || match.status.equals("") ||
            match.statusText == null) {
            matchType = "upcoming";
        }

        // A team with an image gets the CDN prefix plus its url; without one, the fixed fallback
        // URL is sent.
        String hImg = match.teams.get(0).team.image != null
            ? "https://img1.hscicdn.com/image/upload/f_auto,t_s_100/lsci" + match.teams.get(0).team.image.url
            : "https://m-tv.imgix.net/b949d9a77f6575beb96aa03ce32e6a7dd9fb3c0a6810d1dad000ccadb6e86c0c.png";
        String aImg = match.teams.get(1).team.image != null
            ? "https://img1.hscicdn.com/image/upload/f_auto,t_s_100/lsci" + match.teams.get(1).team.image.url
            : "https://m-tv.imgix.net/b949d9a77f6575beb96aa03ce32e6a7dd9fb3c0a6810d1dad000ccadb6e86c0c.png";

        // Scores go in unchanged and may be null; countdown carries match.startTime.
        adapter.context.startActivity(new Intent(adapter.context, ScoreBoardLiveActivity.class)
            .putExtra("matchId", match.objectId)
            .putExtra("seriesId", match.series.objectId)
            .putExtra("gameName", match.title)
            .putExtra("gameTitle", match.series.name)
            .putExtra("homeTeamName", match.teams.get(0).team.name)
            .putExtra("awayTeamName", match.teams.get(1).team.name)
            .putExtra("homeTeamImg", hImg)
            .putExtra("awayTeamImg", aImg)
            .putExtra("homeTeamScore", match.teams.get(0).score)
            .putExtra("awayTeamScore", match.teams.get(1).score)
            .putExtra("type", matchType)
            .putExtra("homeTeamNameShort", match.teams.get(0).team.abbreviation)
            .putExtra("awayTeamNameShort", match.teams.get(1).team.abbreviation)
            .putExtra("countdown", match.startTime));
    }
}
