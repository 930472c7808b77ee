/*
 * Moves ScoreBoardActivity's viewPager to the page matching the position of the selected tab, so
 * choosing a tab shows its page.
 */
package app.handlers;

import com.google.android.material.tabs.TabLayout;
import com.belmeria.nepalcricket.activity.ScoreBoardActivity;

public class ScoreBoardTabListener
        implements TabLayout.OnTabSelectedListener {
    public final ScoreBoardActivity activity;

    public ScoreBoardTabListener(ScoreBoardActivity activity) {
        this.activity = activity;
    }

    /**
     * Unselecting or reselecting a tab leaves the current page unchanged.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        this.activity.viewPager.setCurrentItem(tab.getPosition());
    }
}
