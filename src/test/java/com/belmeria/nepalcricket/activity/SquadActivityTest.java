/*
 * Robolectric tests of SquadActivity, which loads a match's team lists from a TestServer and shows
 * one team's players in squadRecycler. Each test opens a fresh activity through start, whose
 * intent carries teamName, seriesId 1, matchId, teamId and type. It then waits for the
 * asynchronous load to set the adapter or show notAvailableLayout. Rows are read through rowText,
 * which lays the recycler out first, because no row view exists until a layout pass. The server is
 * built in setUp and stopped in tearDown, so the canned paths exist only for the test running.
 */
package com.belmeria.nepalcricket.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.nepalcricket.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.TestServer;
import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class SquadActivityTest {
    /**
     * Two teams: Nepal (id 10) with two players and Oman (id 20) with one. A row shows name and
     * playingRole, while a tap passes longName and objectId on to the player screen.
     */
    private static final String TWO_TEAMS = "{\"content\":{\"matchPlayers\":{\"teamPlayers\":["
            + "{\"team\":{\"id\":10,\"name\":\"Nepal\"},\"players\":["
            + "{\"player\":{\"name\":\"R Paudel\",\"longName\":\"Rohit Paudel\",\"objectId\":501,\"playingRole\":\"Batter\"}},"
            + "{\"player\":{\"name\":\"S Lamichhane\",\"longName\":\"Sandeep Lamichhane\",\"objectId\":502,\"playingRole\":\"Bowler\"}}]},"
            + "{\"team\":{\"id\":20,\"name\":\"Oman\"},\"players\":["
            + "{\"player\":{\"name\":\"A Ilyas\",\"longName\":\"Aqib Ilyas\",\"objectId\":601,\"playingRole\":\"Allrounder\"}}]}]}}}";
    /**
     * A single team entry with no players, which gives fewer than two teams and so the
     * not-available case.
     */
    private static final String ONE_TEAM = "{\"content\":{\"matchPlayers\":{\"teamPlayers\":["
            + "{\"team\":{\"id\":10},\"players\":[]}]}}}";

    private TestServer server;

    @Before
    public void setUp() throws Exception {
        // Each path encodes the seriesId and matchId that start puts in the intent. matchId 2 is
        // served under both the squads and team-players paths, so either type finds two teams,
        // while matchId 3 is served only under team-players.
        server = new TestServer().serve("cricket.api.base", "v1/")
                .put("v1/pages/match/squads/lang=en&matchId=2&seriesId=1.json", TWO_TEAMS)
                .put("v1/pages/match/team-players/lang=en&matchId=2&seriesId=1.json", TWO_TEAMS)
                .put("v1/pages/match/team-players/lang=en&matchId=3&seriesId=1.json", ONE_TEAM);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private SquadActivity start(String type, int matchId, int teamId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SquadActivity.class)
                .putExtra("teamName", "Nepal").putExtra("seriesId", 1).putExtra("matchId", matchId)
                .putExtra("teamId", teamId).putExtra("type", type);
        // setup() runs create, start and resume, so the load has already begun when the activity
        // is returned.
        return Robolectric.buildActivity(SquadActivity.class, intent).setup().get();
    }

    private static String rowText(SquadActivity activity, int row, int id) {
        // Without measure and layout the RecyclerView has no children and getChildAt returns null;
        // 1000 by 2000 is large enough for every row these payloads produce.
        activity.squadRecycler.measure(0, 0);
        activity.squadRecycler.layout(0, 0, 1000, 2000);
        // row is a child index, which equals the adapter position only because the list has not
        // been scrolled.
        return ((TextView) activity.squadRecycler.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** The squad of the team of teamId, and a tap on a row opens that player's information. */
    @Test
    public void listsTheSquadAndOpensAPlayer() {
        SquadActivity activity = start("squad", 2, 10);
        assertEquals("Nepal", activity.titleText.getText().toString());
        // The adapter is set only after the response arrives, so counting items before this wait
        // would fail on a null adapter.
        Wait.until(() -> activity.squadRecycler.getAdapter() != null);
        // teamId 10 equals the id of entry 0, so Nepal's two players are listed.
        assertEquals(2, activity.squadRecycler.getAdapter().getItemCount());
        assertEquals("R Paudel", rowText(activity, 0, R.id.playerName));
        assertEquals("Bowler", rowText(activity, 1, R.id.playerType));
        assertEquals(View.GONE, activity.progressAnimation.getVisibility());

        // Row 1 is S Lamichhane; its click is expected to start PlayerInformation with longName
        // "Sandeep Lamichhane" and objectId 502.
        activity.squadRecycler.getChildAt(1).findViewById(R.id.cardView).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(PlayerInformation.class.getName(), opened.getComponent().getClassName());
        assertEquals("Sandeep Lamichhane", opened.getStringExtra("playerName"));
        assertEquals(502, opened.getIntExtra("playerId", 0));
    }

    /** Which team is listed: entry 0 when its id is teamId, else entry 1; fewer than two teams: not available. */
    @Test
    public void picksTheTeamOfTeamId() {
        // teamId 20 differs from entry 0's id 10, so entry 1 (Oman, one player, A Ilyas) is
        // chosen.
        SquadActivity other = start("playingxi", 2, 20);
        Wait.until(() -> other.squadRecycler.getAdapter() != null);
        assertEquals(1, other.squadRecycler.getAdapter().getItemCount());
        assertEquals("A Ilyas", rowText(other, 0, R.id.playerName));

        // matchId 3 returns ONE_TEAM, so the adapter is never set and only notAvailableLayout
        // appears.
        SquadActivity none = start("playingxi", 3, 10);
        Wait.until(() -> none.notAvailableLayout.getVisibility() == View.VISIBLE);
        assertNull(none.squadRecycler.getAdapter());
    }

    /** A player without an image, bound into a row that showed another photo, shows the placeholder. */
    @Test
    @SuppressWarnings("unchecked")
    public void aPlayerWithoutAnImageShowsThePlaceholder() {
        SquadActivity activity = start("squad", 2, 10);
        Wait.until(() -> activity.squadRecycler.getAdapter() != null);
        // Called for its layout side effect, so that the view holder for position 0 exists.
        rowText(activity, 0, R.id.playerName);
        RecyclerView.ViewHolder row = activity.squadRecycler.findViewHolderForAdapterPosition(0);
        ImageView photo = row.itemView.findViewById(R.id.playerImg);
        // The red drawable plays a photo left over from an earlier binding; rebinding must replace
        // it.
        photo.setImageDrawable(new ColorDrawable(Color.RED));
        // Position 1 is bound into the holder of position 0. No player in TWO_TEAMS carries an
        // image field, so the placeholder is expected.
        activity.squadRecycler.getAdapter().bindViewHolder(row, 1);
        // getCreatedFromResId shows that the drawable was loaded from ic_placeholder, not left as
        // the red one.
        assertEquals(R.drawable.ic_placeholder, shadowOf(photo.getDrawable()).getCreatedFromResId());
    }
}
