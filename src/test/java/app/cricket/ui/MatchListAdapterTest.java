package app.cricket.ui;

import static org.junit.Assert.assertEquals;

import com.belmeria.nepalcricket.espnapi.Match;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MatchListAdapterTest {

    /** Row types of a list of n matches: m a match, A a banner ad. */
    static String rows(int n) {
        MatchListAdapter adapter = new MatchListAdapter(RuntimeEnvironment.getApplication(), new ArrayList<>(Collections.nCopies(n, new Match())));
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            rows.append(adapter.getItemViewType(i) == 1 ? "A" : "m");
        }
        return rows.toString();
    }

    @Test
    public void bannerRowFollowsEveryFourthMatchAndEveryMatchHasARow() {
        assertEquals("", rows(0));
        assertEquals("mmm", rows(3));
        assertEquals("mmmmA", rows(4));
        assertEquals("mmmmAm", rows(5));
        assertEquals("mmmmAmmmmAmmmmAm", rows(13));
    }
}
