/*
 * Keeps PlayerInformation's tab strip in step with its ViewPager2: when a page is selected, the
 * tab at the same position is selected too. PlayerInformationTabListener handles the opposite
 * direction.
 */
package app.handlers;

import androidx.viewpager2.widget.ViewPager2;

import com.belmeria.nepalcricket.activity.PlayerInformation;

public class PlayerInformationPageChangeListener
        extends ViewPager2.OnPageChangeCallback {
    public final PlayerInformation activity;

    public PlayerInformationPageChangeListener(PlayerInformation activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        this.activity.tabLayout.selectTab(this.activity.tabLayout.getTabAt(position), true);
    }
}
