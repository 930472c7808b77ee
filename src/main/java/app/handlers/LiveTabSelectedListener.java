/*
 * Feeds tab taps into the live activity's ViewPager2. Paired with LiveTabPageListener, a swipe
 * selects a tab, and that tab then asks for the page already shown.
 */
package app.handlers;

import com.google.android.material.tabs.TabLayout;
import com.belmeria.nepalcricket.activity.ScoreBoardLiveActivity;

/**
 * Only onTabSelected acts; the other two are left empty on purpose.
 */
public class LiveTabSelectedListener implements TabLayout.OnTabSelectedListener {

    public final ScoreBoardLiveActivity activity;

    public LiveTabSelectedListener(ScoreBoardLiveActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab index and page index are taken to match one to one.
        activity.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
