/*
 * Keeps the live tab strip in step with swipes. When the pager settles on a page, the tab at the
 * same index is selected.
 */
package app.handlers;

import androidx.viewpager2.widget.ViewPager2;

import com.belmeria.nepalcricket.activity.ScoreBoardLiveActivity;

public class LiveTabPageListener extends ViewPager2.OnPageChangeCallback {

    public final ScoreBoardLiveActivity activity;

    public LiveTabPageListener(ScoreBoardLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // true moves the tab indicator as well; getTabAt gives null for an index past the tab
        // count.
        activity.tabLayout.selectTab(activity.tabLayout.getTabAt(position), true);
    }
}
