/*
 * Creates a new fragment for each of three page positions whenever ViewPager2 asks.
 * FragmentStateAdapter keeps the pages' saved state across recreation.
 */
package app.cricket.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.cricket.ui2.BowlingStatsFragment;
import app.cricket.ui2.PlayerBattingFragment;
import app.cricket.ui2.PlayerInfoFragment;

/**
 * The pages of PlayerInformation, in the order of its tabs: Info, Batting, Bowling.
 */
public class PlayerTabsAdapter extends FragmentStateAdapter {
    public PlayerTabsAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public int getItemCount() {
        // Must match the number of tabs and the cases below.
        return 3;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 1:
                return new PlayerBattingFragment();
            case 2:
                return new BowlingStatsFragment();
            // Position 0, and any other value, gives PlayerInfoFragment.
            default:
                return new PlayerInfoFragment();
        }
    }
}
