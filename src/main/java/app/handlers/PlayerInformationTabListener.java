/*
 * Moves PlayerInformation's ViewPager2 to the page at the selected tab's position. Together with
 * PlayerInformationPageChangeListener, it keeps tabs and pages in step in both directions.
 */
package app.handlers;

import com.google.android.material.tabs.TabLayout;
import com.belmeria.nepalcricket.activity.PlayerInformation;

public class PlayerInformationTabListener
        implements TabLayout.OnTabSelectedListener {
    public final PlayerInformation activity;

    public PlayerInformationTabListener(PlayerInformation activity) {
        this.activity = activity;
    }

    /**
     * No action is taken when a tab is reselected or unselected.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        this.activity.viewPager2.setCurrentItem(tab.getPosition());
    }
}
