/*
 * Works alongside ScorePageChangeCallback from the other side: a tab the user picks moves the
 * InternationalScores pager to the same index. Between them, the two listeners keep tab and page
 * matched whichever one changes first.
 */
package listeners;

import com.google.android.material.tabs.TabLayout;
import com.belmeria.nepalcricket.activity.InternationalScores;

/**
 * Moves the pager of InternationalScores to the page of the selected tab.
 */
public class ScoreTabSelectedListener implements TabLayout.OnTabSelectedListener {

    public final InternationalScores activity;

    public ScoreTabSelectedListener(InternationalScores activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.viewPager.setCurrentItem(tab.getPosition());
    }

    /**
     * Nothing needs undoing when a tab loses selection, and tapping the current tab again changes
     * nothing.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
