package app.handlers;

import com.google.android.material.tabs.TabLayout;
import com.belmeria.nepalcricket.activity.ScoreBoardLiveActivity;

/**
 * Only the c callback acts; a and b are left empty on purpose.
 */
public class LiveTabSelectedListener implements TabLayout.d_2 {

    public final ScoreBoardLiveActivity activity;

    public LiveTabSelectedListener(ScoreBoardLiveActivity activity) {
        this.activity = activity;
    }


    @Override
    public void c(TabLayout.g_2 tab) {
        // Moves the pager to the page that matches the selected tab.
        activity.viewPager.setCurrentItem(tab.d);
    }

    @Override
    public void a(TabLayout.g_2 tab) {

    }

    @Override
    public void b(TabLayout.g_2 tab) {

    }
}
