/*
 * Gives the RankingActivity pager three fragments, each built fresh for its index, which
 * FragmentStateAdapter then owns and restores. Index 1 gives OdiRanksFragment and index 2 gives
 * RankingsFragment; 0, or any other index, falls to TestRanksFragment. The click listeners'
 * indices 0 and 2 land on those pages.
 */
package pagers;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.cricket.ui2.OdiRanksFragment;
import app.cricket.ui2.RankingsFragment;
import app.cricket.ui2.TestRanksFragment;

/**
 * Pages Test (0), ODI (1) and T20 (2) of RankingActivity.
 */
public class RankingPagerAdapter extends FragmentStateAdapter {
    public RankingPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public int getItemCount() {
        // This count must match the cases below, because the pager only requests positions 0 to
        // count minus one.
        return 3;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 1:
                return new OdiRanksFragment();
            case 2:
                return new RankingsFragment();
            default:
                return new TestRanksFragment();
        }
    }
}
