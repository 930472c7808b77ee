package app.handlers;

import com.google.android.material.tabs.TabLayout;
import com.belmeria.nepalcricket.activity.ScoreBoardActivity;

public class ScoreBoardTabListener
        implements TabLayout.d_2 {
    public final ScoreBoardActivity activity;

    public ScoreBoardTabListener(ScoreBoardActivity activity) {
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
        this.activity.viewPager.setCurrentItem(tab.d);
    }
}
