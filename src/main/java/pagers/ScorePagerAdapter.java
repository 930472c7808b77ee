/*
 * Gives the InternationalScores pager three fragments, each created for its index and managed by
 * FragmentStateAdapter. ScorePageChangeCallback and ScoreTabSelectedListener rely on these indices
 * matching the tab order.
 */
package pagers;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.cricket.ui2.CompletedFixturesFragment;
import app.cricket.ui2.CurrentMatchesFragment;
import app.cricket.ui2.UpcomingFixturesFragment;

/**
 * The pages of InternationalScores, in the order of its tabs: Live, Upcoming, Completed.
 */
public class ScorePagerAdapter extends FragmentStateAdapter {
    public ScorePagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public int getItemCount() {
        return 3;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Index 1 gives upcoming fixtures, 2 gives completed ones, and 0 takes the default branch
        // for current matches. With a count of 3, no other index is ever requested.
        switch (position) {
            case 1:
                return new UpcomingFixturesFragment();
            case 2:
                return new CompletedFixturesFragment();
            default:
                return new CurrentMatchesFragment();
        }
    }
}
