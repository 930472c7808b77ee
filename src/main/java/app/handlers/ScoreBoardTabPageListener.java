/*
 * Mirrors swipes on the scoreboard pager onto its tab strip by selecting the tab whose index
 * equals the new page position.
 */
package app.handlers;

import androidx.viewpager2.widget.ViewPager2;

import com.belmeria.nepalcricket.activity.ScoreBoardActivity;

public class ScoreBoardTabPageListener extends ViewPager2.OnPageChangeCallback {

    public final ScoreBoardActivity activity;

    public ScoreBoardTabPageListener(ScoreBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.tabLayout.selectTab(activity.tabLayout.getTabAt(position), true);
    }
}
