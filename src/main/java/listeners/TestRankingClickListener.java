/*
 * Click handler that returns the RankingActivity pager to index 0, its first page, from whatever
 * page is showing.
 */
package listeners;

import android.view.View;

import com.belmeria.nepalcricket.activity.RankingActivity;

/**
 * Shows page 0 of RankingActivity's pager.
 */
public class TestRankingClickListener implements View.OnClickListener {
    public final RankingActivity activity;

    public TestRankingClickListener(RankingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.viewPager.setCurrentItem(0);
    }
}
