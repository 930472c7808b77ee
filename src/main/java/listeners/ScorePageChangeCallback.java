/*
 * Keeps the tab strip of InternationalScores in step with its pager. When a swipe or a
 * setCurrentItem call lands on a page, the tab at the same index is selected, so tabs and pages
 * must share one order.
 */
package listeners;

import androidx.viewpager2.widget.ViewPager2;

import com.belmeria.nepalcricket.activity.InternationalScores;

/**
 * Selects the tab of the page InternationalScores' pager moved to.
 */
public class ScorePageChangeCallback extends ViewPager2.OnPageChangeCallback {

    public final InternationalScores activity;

    public ScorePageChangeCallback(InternationalScores activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.tabLayout.selectTab(activity.tabLayout.getTabAt(position), true);
    }
}
