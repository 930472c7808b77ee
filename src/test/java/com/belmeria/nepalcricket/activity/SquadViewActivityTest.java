/*
 * Tests SquadViewActivity, which reads the players stored under the Firebase node Squad/<team> and
 * shows them in one of two grids. setUp resets the database and writes three players under
 * Squad/Nepal before each test, and start opens the screen with a team name and a squadFor label.
 * A teamName ending in "linear" selects the second set of views, with a two-column grid, and still
 * reads Squad/Nepal, as the assertions show. The screens stay subscribed, so removing the node
 * later empties grids that were already shown.
 */
package com.belmeria.nepalcricket.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.nepalcricket.R;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class SquadViewActivityTest {

    @Before
    public void setUp() {
        // The reset keeps players written in an earlier test out of this one. The child keys 0, 1
        // and 2 give the order the grid shows.
        FirebaseDatabase.resetForTesting();
        DatabaseReference squad = FirebaseDatabase.getInstance().getReference().child("Squad/Nepal");
        squad.child("0/playerName").setValue("Rohit Paudel");
        squad.child("1/playerName").setValue("Kushal Bhurtel");
        squad.child("2/playerName").setValue("Aasif Sheikh");
    }

    private SquadViewActivity start(String teamName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SquadViewActivity.class)
                .putExtra("teamName", teamName).putExtra("squadFor", "Asia Cup");
        return Robolectric.buildActivity(SquadViewActivity.class, intent).setup().get();
    }

    private static String name(RecyclerView recycler, int row) {
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 2000);
        return ((TextView) recycler.getChildAt(row).findViewById(R.id.playerName)).getText().toString();
    }

    /** Squad/<team> in a three-column grid, or in a two-column grid when teamName carries "linear". */
    @Test
    public void showsTheSquadInItsGrid() {
        SquadViewActivity grid = start("Nepal");
        // The spinner is hidden once the data has arrived, so it marks the end of the load.
        Wait.until(() -> grid.progressBar.getVisibility() == View.GONE);
        // Both the team name and the squadFor label are shown upper-cased.
        assertEquals("NEPAL", grid.teamName.getText().toString());
        assertEquals("ASIA CUP", grid.secondSquadFor.getText().toString());
        assertEquals(View.VISIBLE, grid.scrollView.getVisibility());
        // The plain name uses the three-column grid in playerRecycler.
        assertEquals(3, ((GridLayoutManager) grid.playerRecycler.getLayoutManager()).getSpanCount());
        assertEquals(3, grid.playerRecycler.getAdapter().getItemCount());
        assertEquals("Kushal Bhurtel", name(grid.playerRecycler, 1));

        // "Nepallinear" shows "NEPAL" and Squad/Nepal's players, so the suffix only chooses the
        // layout.
        SquadViewActivity linear = start("Nepallinear");
        Wait.until(() -> linear.progressBar.getVisibility() == View.GONE);
        assertEquals("NEPAL", linear.squadName.getText().toString());
        assertEquals(View.VISIBLE, linear.secondScrollView.getVisibility());
        assertEquals(View.VISIBLE, linear.secondBackButton.getVisibility());
        // The linear variant uses secondPlayerRecycler with two columns, inside secondScrollView
        // with its own back button.
        assertEquals(2, ((GridLayoutManager) linear.secondPlayerRecycler.getLayoutManager()).getSpanCount());
        assertEquals("Aasif Sheikh", name(linear.secondPlayerRecycler, 2));
    }

    /** The squad's node removed after it was shown: each grid is emptied. */
    @Test
    public void aRemovedSquadEmptiesTheGrid() {
        SquadViewActivity grid = start("Nepal");
        // Both screens listen to the same node, so a single removal must reach both.
        SquadViewActivity linear = start("Nepallinear");
        Wait.until(() -> grid.progressBar.getVisibility() == View.GONE && linear.progressBar.getVisibility() == View.GONE);
        assertEquals("Rohit Paudel", name(grid.playerRecycler, 0));
        assertEquals("Rohit Paudel", name(linear.secondPlayerRecycler, 0));

        // Writing null deletes the node; each screen then receives an empty snapshot and clears
        // squadModels.
        FirebaseDatabase.getInstance().getReference().child("Squad/Nepal").setValue(null);
        Wait.until(() -> grid.squadModels.isEmpty() && linear.squadModels.isEmpty());
        // Old row views stay attached until the next layout pass, so the child counts are read
        // only after laying out again.
        grid.playerRecycler.layout(0, 0, 1000, 2000);
        linear.secondPlayerRecycler.layout(0, 0, 1000, 2000);
        assertEquals(0, grid.playerRecycler.getChildCount());
        assertEquals(0, linear.secondPlayerRecycler.getChildCount());
    }
}
