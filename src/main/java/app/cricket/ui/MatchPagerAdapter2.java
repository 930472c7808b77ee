/*
 * Supplies the three pages of the match screen to a ViewPager2: page 0 is the live score, page 1
 * the match info and page 2 the scorecard. Fragments are created new whenever the pager asks for
 * one, and FragmentStateAdapter keeps their saved state.
 */
package app.cricket.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.cricket.ui2.LiveScoreFragment;
import app.cricket.ui2.MatchInfoFragment;
import app.cricket.ui2.ScoreFragment;

public class MatchPagerAdapter2 extends FragmentStateAdapter {
    public MatchPagerAdapter2(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public int getItemCount() {
        // This count must agree with the positions handled in createFragment.
        return 3;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 1:
                return new MatchInfoFragment();
            case 2:
                return new ScoreFragment();
            // Position 0, and any position not listed above, gets the live score page.
            default:
                return new LiveScoreFragment();
        }
    }
}
