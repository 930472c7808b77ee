package app.handlers;

import com.google.android.material.tabs.TabLayout;
import com.belmeria.nepalcricket.activity.PlayerInformation;

public class PlayerInformationTabListener
        implements TabLayout.d_2 {
    public final PlayerInformation activity;

    public PlayerInformationTabListener(PlayerInformation activity) {
        this.activity = activity;
    }

    @Override
    public void a(TabLayout.g_2 tab) {
    }

    @Override
    public void b(TabLayout.g_2 tab) {
    }

    @Override
    public void c(TabLayout.g_2 tab) {
        this.activity.viewPager2.setCurrentItem(tab.d);
    }
}
