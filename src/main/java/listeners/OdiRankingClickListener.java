/*
 * Index 1 counts from zero, so this is the pager's second page.
 */
package listeners;

import android.view.View;

import com.belmeria.nepalcricket.activity.RankingActivity;

/**
 * Shows page 1 of RankingActivity's pager.
 */
public class OdiRankingClickListener implements View.OnClickListener {
    /**
     * Public and final; the pager is read through it at click time.
     */
    public final RankingActivity activity;

    public OdiRankingClickListener(RankingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.viewPager.setCurrentItem(1);
    }
}
