/*
 * Checks that the competitions screen lists the entries stored under Competitions in the Firebase
 * realtime database, and that tapping a row's points area opens the points-table sheet for the
 * right series. The sheet takes the series id from after the last hyphen of the entry's link and
 * loads standings from the test server's cricket API under v1/. The test then checks that closing
 * the sheet removes its fragment and leaves it without a dialog.
 */
package com.belmeria.nepalcricket.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.nepalcricket.R;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import testsupport.TestServer;
import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class CompetitionsActivityTest {
    private TestServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds one Competitions entry; the LinkedHashMap keeps title before url.
     */
    private static Map<String, Object> link(String title, String url) {
        Map<String, Object> link = new LinkedHashMap<>();
        link.put("title", title);
        link.put("url", url);
        return link;
    }

    @Test
    public void rowOpensThePointsTableOfTheIdAfterTheLastHyphenOfItsLink() throws IOException {
        // Standings are served only for seriesId 1459712, so a sheet opened for any other id would
        // find no rows.
        server = new TestServer().serve("cricket.api.base", "v1/")
                .put("v1/pages/series/standings/lang=en&seriesId=1459712.json", "{\"content\":{\"standings\":{\"groups\":["
                        + "{\"name\":\"Group A\",\"teamStats\":[{\"teamInfo\":{\"name\":\"Nepal\",\"image\":{\"url\":\"/n.png\"}},"
                        + "\"matchesPlayed\":3,\"matchesWon\":2,\"matchesLost\":1,\"matchesDrawn\":0,\"points\":4,\"nrr\":0.75}]}]}}}");
        // The reset gives this test a fresh realtime database instance.
        FirebaseDatabase.resetForTesting();
        Map<String, Object> competitions = new LinkedHashMap<>();
        // Both links also contain a year; for the second, 2024 comes before the last hyphen, so
        // the id read must be 1459712 and not 2024.
        competitions.put("0", link("Asia Cup", "https://example.org/series/asia-cup-2025-1400001"));
        competitions.put("1", link("Premier League 2024", "https://example.org/series/premier-league-2024-1459712"));
        FirebaseDatabase.getInstance().getReference().child("Competitions").setValue(competitions);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompetitionsActivity.class);
        CompetitionsActivity activity = Robolectric.buildActivity(CompetitionsActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.competitionsRecycler);
        // Waiting for row 1 ensures both competitions are loaded and laid out before their titles
        // are read.
        Wait.until(() -> list.getLayoutManager().findViewByPosition(1) != null);
        assertEquals("Asia Cup", RankingsActivityTest.text(list, 0, R.id.tourName));
        assertEquals("Premier League 2024", RankingsActivityTest.text(list, 1, R.id.tourName));

        list.getLayoutManager().findViewByPosition(1).findViewById(R.id.ptsContainer).performClick();
        // The sheet is created, shown, and its first standings row laid out only after loading
        // finishes, so every one of these steps is polled.
        Wait.until(() -> activity.pointsTableSheet != null && activity.pointsTableSheet.mainLayout != null
                && activity.pointsTableSheet.mainLayout.getVisibility() == View.VISIBLE
                && activity.pointsTableSheet.pointsRecycler.getLayoutManager().findViewByPosition(0) != null);
        assertEquals(1459712, activity.pointsTableSheet.seriesId);
        assertEquals("Premier League 2024", activity.pointsTableSheet.tourName.getText().toString());
        RecyclerView points = activity.pointsTableSheet.pointsRecycler;
        assertEquals("Nepal", RankingsActivityTest.text(points, 0, R.id.teamName));
        // The match view shows matchesPlayed (3) and the points view shows points (4) from the
        // served standings.
        assertEquals("3", RankingsActivityTest.text(points, 0, R.id.match));
        assertEquals("4", RankingsActivityTest.text(points, 0, R.id.points));

        activity.pointsTableSheet.cancelButton.performClick();
        // Cancel dismisses the sheet, so its fragment leaves the fragment manager and it no longer
        // holds a dialog.
        Wait.until(() -> activity.getSupportFragmentManager().getFragments().isEmpty());
        assertNull(activity.pointsTableSheet.getDialog());
    }
}
