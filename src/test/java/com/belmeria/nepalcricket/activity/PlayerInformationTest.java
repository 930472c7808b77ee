/*
 * Checks the player screen against a served player page: its title and three tabs, the Info page's
 * details, and the Batting and Bowling tables, whose columns are filled from the career stats by
 * their cl value. Players 77 and 78 share one document, except that 78 has no bowling styles. Each
 * test starts the activity with the player's name and id, then waits until the field it needs
 * shows loaded text, because the pages fill in only after the fetch returns.
 */
package com.belmeria.nepalcricket.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.belmeria.nepalcricket.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cricket.ui2.PlayerInfoFragment;
import testsupport.TestServer;
import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class PlayerInformationTest {
    /**
     * Batting entries exist for cl 1, 2, 3 and 6 and bowling entries only for cl 2 and 3, so one
     * bowling column gets no figures; only some entries carry hs, sr, bbi or bwe.
     */
    private static final String PLAYER = "{\"player\":{\"longName\":\"Asha Rai\",\"fullName\":\"Asha Kumari Rai\","
            + "\"country\":{\"name\":\"Nepal\"},\"dateOfBirth\":{\"year\":2001,\"month\":4,\"date\":9},"
            + "\"playingRole\":\"Allrounder\",\"longBattingStyles\":[\"Right hand Bat\"],\"longBowlingStyles\":[\"Legbreak\"]},"
            + "\"content\":{\"teams\":[{\"team\":{\"name\":\"Nepal\"}},{\"team\":{\"name\":\"Lumbini\"}}],"
            + "\"careerAverages\":{\"stats\":["
            + "{\"type\":\"BATTING\",\"cl\":1,\"mt\":2,\"rn\":40,\"hs\":\"30\"},"
            + "{\"type\":\"BATTING\",\"cl\":2,\"mt\":20,\"rn\":410,\"hs\":\"88\"},"
            + "{\"type\":\"BATTING\",\"cl\":3,\"mt\":30,\"rn\":620,\"hs\":\"75*\",\"sr\":131.5},"
            + "{\"type\":\"BATTING\",\"cl\":6,\"mt\":45,\"rn\":900,\"hs\":\"101\"},"
            + "{\"type\":\"BOWLING\",\"cl\":2,\"mt\":20,\"wk\":25,\"bbi\":\"4/21\"},"
            + "{\"type\":\"BOWLING\",\"cl\":3,\"mt\":30,\"wk\":41,\"bbi\":\"5/9\",\"bwe\":6.25}]}}}";

    private TestServer server;

    @Before
    public void setUp() throws Exception {
        // Player 78 gets the same document with longBowlingStyles emptied by a plain string
        // replace.
        server = new TestServer().serve("cricket.api.base", "v1/")
                .put("v1/pages/player/home/lang=en&playerId=77.json", PLAYER)
                .put("v1/pages/player/home/lang=en&playerId=78.json", PLAYER.replace("[\"Legbreak\"]", "[]"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private PlayerInformation start() {
        return start(77);
    }

    private PlayerInformation start(int playerId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerInformation.class)
                .putExtra("playerName", "Asha Rai").putExtra("playerId", playerId);
        return Robolectric.buildActivity(PlayerInformation.class, intent).setup().get();
    }

    /**
     * Finds the id anywhere under root and reads it as a TextView; a missing view throws, so
     * callers wait for the view to exist before reading it.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Title, the three tabs, the Info page with the player's details, and the back button. */
    @Test
    public void showsTitleTabsAndPlayerDetails() {
        PlayerInformation activity = start();
        assertEquals("Asha Rai", activity.playerNameText.getText().toString());
        assertEquals(3, activity.tabLayout.getTabCount());
        assertEquals("Info", activity.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Batting", activity.tabLayout.getTabAt(1).getText().toString());
        assertEquals("Bowling", activity.tabLayout.getTabAt(2).getText().toString());

        Wait.until(() -> "Asha Kumari Rai".equals(text(activity.viewPager2, R.id.fullName)));
        assertEquals("Asha Rai", text(activity.viewPager2, R.id.playerName));
        assertEquals("Nepal", text(activity.viewPager2, R.id.playerCountry));
        // Year, month and day are joined with dashes and no zero padding: year 2001, month 4 and
        // date 9 give 2001-4-9.
        assertEquals("2001-4-9", text(activity.viewPager2, R.id.dateOfBirth));
        assertEquals("Allrounder", text(activity.viewPager2, R.id.role));
        assertEquals("Right hand Bat", text(activity.viewPager2, R.id.battingStyle));
        assertEquals("Legbreak", text(activity.viewPager2, R.id.bowlingStyle));
        // Each team name is followed by " . ", the last one included.
        assertEquals("Nepal . Lumbini . ", text(activity.viewPager2, R.id.teams));

        activity.backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    /** No bowling style: that field stays blank and the teams still show; a recreated page lists them once. */
    @Test
    public void emptyBowlingStylesAndARecreatedPageShowTheTeamsOnce() {
        PlayerInformation activity = start(78);
        Wait.until(() -> "Nepal . Lumbini . ".equals(text(activity.viewPager2, R.id.teams)));
        assertEquals("", text(activity.viewPager2, R.id.bowlingStyle));

        FragmentManager fragments = activity.getSupportFragmentManager();
        PlayerInfoFragment info = (PlayerInfoFragment) fragments.getFragments().stream()
                .filter(f -> f instanceof PlayerInfoFragment).findFirst().get();
        // Detaching and attaching rebuilds the Info page's view from the same fragment; the exact
        // text check below shows the team names are not added a second time.
        fragments.beginTransaction().detach(info).commitNow();
        fragments.beginTransaction().attach(info).commitNow();
        // Waiting for the progress view to go means the rebuilt page has finished loading before
        // the teams are read.
        Wait.until(() -> info.progress.getVisibility() == View.GONE);
        assertEquals("Nepal . Lumbini . ", info.teams.getText().toString());
    }

    /** A tab turns the page and a page selects its tab; each column of the tables is the class of its figures. */
    @Test
    public void battingAndBowlingTablesByClass() {
        PlayerInformation activity = start();
        activity.tabLayout.getTabAt(1).select();
        assertEquals(1, activity.viewPager2.getCurrentItem());
        // The batting page's views may not exist right after the tab change, so the wait checks
        // for the view before reading its text. cl 1 fills the test column (40 runs), cl 2 the ODI
        // column (410), cl 3 the T20I column (620, 75*, 131.5) and cl 6 the T20 column (900).
        Wait.until(() -> activity.viewPager2.findViewById(R.id.testRuns) != null
                && "40".equals(text(activity.viewPager2, R.id.testRuns)));
        assertEquals("410", text(activity.viewPager2, R.id.odiRuns));
        assertEquals("620", text(activity.viewPager2, R.id.t20IRuns));
        assertEquals("75*", text(activity.viewPager2, R.id.t20IHs));
        assertEquals("131.5", text(activity.viewPager2, R.id.t20ISR));
        assertEquals("900", text(activity.viewPager2, R.id.t20Runs));

        activity.viewPager2.setCurrentItem(2);
        assertEquals(2, activity.tabLayout.getSelectedTabPosition());
        // Bowling cl 2 gives the ODI column 25 wickets and best 4/21; cl 3 gives the T20I column
        // 41 wickets and economy 6.25.
        Wait.until(() -> activity.viewPager2.findViewById(R.id.odiWickets) != null
                && "25".equals(text(activity.viewPager2, R.id.odiWickets)));
        assertEquals("4/21", text(activity.viewPager2, R.id.odiBest));
        assertEquals("41", text(activity.viewPager2, R.id.t20IWickets));
        assertEquals("6.25", text(activity.viewPager2, R.id.t20IEconomy));
        // No bowling figures of that class: the column keeps the layout's text.
        assertEquals("-", text(activity.viewPager2, R.id.testWickets));
    }
}
