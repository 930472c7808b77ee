/*
 * Supplies two rankings pages to ViewPager2, building a fresh fragment whenever the pager asks for
 * a position. The manager and lifecycle given to the constructor decide where those fragments
 * attach and when they are created or destroyed.
 */
package app.cricket.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.cricket.ui2.OdiRanksFragment;
import app.cricket.ui2.RankingsFragment;

public class RankingsPagerAdapter extends FragmentStateAdapter {
    public RankingsPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public int getItemCount() {
        // This count must stay in step with the cases in createFragment.
        return 2;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Position 1 gives RankingsFragment. Position 0, and any other value, gives
        // OdiRanksFragment.
        switch (position) {
            case 1:
                return new RankingsFragment();
            default:
                return new OdiRanksFragment();
        }
    }
}
