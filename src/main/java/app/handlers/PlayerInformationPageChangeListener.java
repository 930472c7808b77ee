package app.handlers;

import androidx.viewpager2.widget.ViewPager2;

import com.belmeria.nepalcricket.activity.PlayerInformation;

public class PlayerInformationPageChangeListener
        extends ViewPager2.e_2 {
    public final PlayerInformation activity;

    public PlayerInformationPageChangeListener(PlayerInformation activity) {
        this.activity = activity;
    }

    @Override
    public void c(int position) {
        this.activity.tabLayout.k(this.activity.tabLayout.h(position), true);
    }
}
