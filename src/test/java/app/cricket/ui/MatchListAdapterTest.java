/*
 * Robolectric tests for how MatchListAdapter mixes ad rows into its list, and for rebinding
 * recycled holders in MatchListAdapter and MatchAdapter. rows builds an adapter over n copies of
 * an empty Match and writes out the row types as a string. match parses JSON with Gson, so each
 * test states only the fields it cares about.
 */
package app.cricket.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.FrameLayout;

import com.belmeria.nepalcricket.activity.ScoreBoardLiveActivity;
import com.belmeria.nepalcricket.espnapi.Match;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MatchListAdapterTest {

    /** Row types of a list of n matches: m a match, A a banner ad. */
    static String rows(int n) {
        MatchListAdapter adapter = new MatchListAdapter(RuntimeEnvironment.getApplication(), new ArrayList<>(Collections.nCopies(n, new Match())));
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // View type 1 is read as the ad row; any other type counts as a match row.
            rows.append(adapter.getItemViewType(i) == 1 ? "A" : "m");
        }
        return rows.toString();
    }

    @Test
    public void bannerRowFollowsEveryFourthMatchAndEveryMatchHasARow() {
        // Worked case: 13 matches get ads after matches 4, 8 and 12, for 16 rows in all. There is
        // no trailing ad, because only one match follows the last one.
        assertEquals("", rows(0));
        assertEquals("mmm", rows(3));
        assertEquals("mmmmA", rows(4));
        assertEquals("mmmmAmmmmAmmmmAm", rows(13));
    }

    /** Match id, then the rest of its JSON; Nepal (id 1, with an image) against Oman (id 2, without). */
    static Match match(int id, String rest) {
        return new Gson().fromJson("{\"objectId\":" + id + ",\"title\":\"Match " + id + "\",\"startTime\":\"2024-03-01T09:00:00.000Z\","
                + "\"series\":{\"objectId\":7,\"name\":\"Tri-Series\"},\"teams\":["
                + "{\"team\":{\"id\":1,\"abbreviation\":\"NEP\",\"image\":{\"url\":\"/n.png\"}}},"
                + "{\"team\":{\"id\":2,\"abbreviation\":\"OMA\"}}]" + rest + "}", Match.class);
    }

    /** A card bound again to a match with no ground or stage yet shows that match and opens it. */
    @Test
    public void reboundCardShowsAndOpensItsNewMatch() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MatchListAdapter adapter = new MatchListAdapter(activity, List.of(
                match(1, ",\"stage\":\"FINISHED\",\"ground\":{\"name\":\"TU Ground\"}"), match(2, "")));
        MatchListAdapter.UpcomingMatchHolder holder = (MatchListAdapter.UpcomingMatchHolder)
                adapter.createViewHolder(new FrameLayout(activity), MatchListAdapter.UpcomingMatchHolder.TYPE_UPCOMING);
        // Binding position 0 first fills the holder with a ground and a finished stage. Binding
        // position 1 into the same holder must then clear what match 2 lacks.
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        // Empty stadium text shows that the ground from the first binding was not left behind.
        assertEquals("", holder.stadiumText.getText().toString());
        // The title is the series name, a comma, then the match title.
        assertEquals("Tri-Series, Match 2", holder.gameTitleText.getText().toString());
        holder.cardView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScoreBoardLiveActivity.class.getName(), next.getComponent().getClassName());
        // The click must carry the id of the match bound last, not the first.
        assertEquals(2, next.getIntExtra("matchId", 0));
    }

    /** A result row bound again to a match whose winner has no image drops the image it showed before. */
    @Test
    public void reboundResultRowDropsThePreviousImage() {
        Application app = RuntimeEnvironment.getApplication();
        // Winner id 2 is Oman, whose team JSON has no image.
        MatchAdapter adapter = new MatchAdapter(app, new ArrayList<>(List.of(match(3, ",\"winnerTeamId\":2"))));
        MatchAdapter.MatchViewHolder holder = adapter.createViewHolder(new FrameLayout(app), 0);
        // The image view is filled beforehand so the test can see whether binding clears it.
        holder.teamImage.setImageDrawable(new ColorDrawable(0xffff0000));
        adapter.onBindViewHolder(holder, 0);
        // A null drawable means binding a winner without an image wiped the earlier picture.
        assertNull(holder.teamImage.getDrawable());
    }
}
