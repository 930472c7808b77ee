/*
 * Tests UpcomingMatchesActivity, which counts down each second to the UTC time in its countdown
 * extra and, in its second tab, lists both teams' players from the scorecard JSON. start formats a
 * time the given milliseconds ahead of the wall clock, opens the screen, and idles the main looper
 * for 1.1 seconds so that one tick has run; startIn returns just the activity. The other tests
 * drive the looper to check that the ticks keep changing the text, stop after the screen is
 * destroyed, and run without failing when no start time is given.
 */
package com.belmeria.nepalcricket.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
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
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import testsupport.TestServer;
import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class UpcomingMatchesActivityTest {
    /**
     * Two teams, abbreviated NEP and OMA, with one player each; the abbreviations give the "NEP
     * XI" and "OMA XI" headers, and A Khan's objectId 12 is the id passed to the player screen.
     */
    private static final String SCORECARD = "{\"content\":{\"matchPlayers\":{\"teamPlayers\":["
            + "{\"team\":{\"abbreviation\":\"NEP\"},\"players\":[{\"player\":{\"objectId\":11,\"name\":\"R Paudel\",\"longName\":\"Rohit Paudel\",\"playingRole\":\"batter\"}}]},"
            + "{\"team\":{\"abbreviation\":\"OMA\"},\"players\":[{\"player\":{\"objectId\":12,\"name\":\"A Khan\",\"longName\":\"Aqib Khan\",\"playingRole\":\"bowler\"}}]}]}}}";

    private TestServer server;

    @Before
    public void setUp() throws IOException {
        // The scorecard path carries no match or series id, so the same reply serves matchId 8 and
        // seriesId 7.
        server = new TestServer().serve("cricket.api.base", "v1/").put("v1/pages/match/scorecard.json", SCORECARD);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The screen for a match starting in the given time from now, after one second of it. */
    static UpcomingMatchesActivity startIn(long millis) {
        return start(millis).get();
    }

    static ActivityController<UpcomingMatchesActivity> start(long millis) {
        // The pattern writes the literal Z in the UTC zone, so the extra names one absolute
        // instant whatever the test machine's zone.
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpcomingMatchesActivity.class)
                .putExtra("startDate", "Sat, 12 Dec, 2026").putExtra("compTitle", "Tri-series").putExtra("gameTitle", "3rd ODI")
                .putExtra("homeTeamName", "Nepal").putExtra("awayTeamName", "Oman")
                .putExtra("countdown", iso.format(new Date(System.currentTimeMillis() + millis)))
                .putExtra("seriesId", 7).putExtra("matchId", 8);
        ActivityController<UpcomingMatchesActivity> controller = Robolectric.buildActivity(UpcomingMatchesActivity.class, intent).setup();
        // 1100 ms of looper time lets exactly one one-second tick run before the text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        return controller;
    }

    static String countdown(UpcomingMatchesActivity activity) {
        return ((TextView) activity.findViewById(R.id.countDownText)).getText().toString();
    }

    @Test
    public void showsTheMatchCountsDownEverySecondAndListsBothSquads() throws InterruptedException {
        // Two days, 3 hours and 30 minutes ahead; a second or so later the text reads 2 days 3
        // hours 29 mins and some secs, so the pattern accepts any minutes from 20 to 29.
        UpcomingMatchesActivity activity = startIn(Duration.ofDays(2).plusHours(3).plusMinutes(30).toMillis());

        assertEquals(View.VISIBLE, activity.mainLayout.getVisibility());
        assertEquals("Tri-series 3rd ODI Nepal Oman Sat, 12 Dec, 2026", activity.gameTitle.getText() + " " + activity.gameName.getText()
                + " " + activity.homeTeamName.getText() + " " + activity.awayTeamName.getText() + " " + activity.dateAndTime.getText());
        assertEquals("MATCH OVERVIEW", activity.tabLayout.getTabAt(0).getText());
        String first = countdown(activity);
        assertTrue(first, first.matches("2 days 3 hours 2\\d mins \\d+ secs"));
        // The remaining time is taken from the wall clock, so without this real sleep the next
        // tick could print the same text.
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(countdown(activity) + " after " + first, !countdown(activity).equals(first));

        activity.tabLayout.getTabAt(1).select();
        // The second tab loads the scorecard asynchronously, so the wait covers both the header
        // view appearing and its text being set.
        Wait.until(() -> activity.findViewById(R.id.htn) != null && "NEP XI".equals(((TextView) activity.findViewById(R.id.htn)).getText().toString()));
        assertEquals("OMA XI", ((TextView) activity.findViewById(R.id.atn)).getText().toString());
        RecyclerView away = activity.findViewById(R.id.awayTeamRecycler);
        Wait.until(() -> away.getLayoutManager().findViewByPosition(0) != null);
        assertEquals("A Khan", ((TextView) away.getLayoutManager().findViewByPosition(0).findViewById(R.id.playerName)).getText().toString());
        away.getLayoutManager().findViewByPosition(0).findViewById(R.id.cardView).performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerInformation.class.getName(), player.getComponent().getClassName());
        // Tapping A Khan's card passes his objectId, 12.
        assertEquals(12, player.getIntExtra("playerId", 0));
    }

    @Test
    public void countdownLeavesOutDaysWhenNoneRemain() {
        // With no whole day left the text starts at the hours.
        String text = countdown(startIn(Duration.ofHours(3).plusMinutes(30).toMillis()));
        assertTrue(text, text.matches("3 hours 2\\d mins \\d+ secs"));
    }

    /** Leaving the screen ends its countdown: no second is counted for the destroyed screen. */
    @Test
    public void countdownEndsWhenTheScreenIsLeft() {
        ActivityController<UpcomingMatchesActivity> controller = start(Duration.ofHours(3).toMillis());
        controller.pause().stop().destroy();
        // The test relies on each tick setting countdownTime: it clears the field after destroy,
        // so a tick still running would set it again within the next 3 seconds.
        controller.get().countdownTime = null;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertNull(controller.get().countdownTime);
    }

    /** Without a start time the screen opens and its seconds pass without a failure. */
    @Test
    public void opensWithoutAStartTime() {
        UpcomingMatchesActivity activity = Robolectric.buildActivity(UpcomingMatchesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UpcomingMatchesActivity.class).putExtra("homeTeamName", "Nepal")).setup().get();
        // Two ticks' worth of looper time with no countdown extra; the screen stays open and
        // countdownTime stays null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(View.VISIBLE, activity.mainLayout.getVisibility());
        assertNull(activity.countdownTime);
    }
}
