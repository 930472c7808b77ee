/*
 * Click handler that jumps the RankingActivity pager to index 2, its third page. The index must
 * stay matched to the page order the pager's adapter gives.
 */
package listeners;

import android.view.View;

import com.belmeria.nepalcricket.activity.RankingActivity;

/**
 * Shows page 2 of RankingActivity's pager.
 */
public class T20RankingClickListener implements View.OnClickListener {
    public final RankingActivity activity;

    public T20RankingClickListener(RankingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.viewPager.setCurrentItem(2);
    }
}
