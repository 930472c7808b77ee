/*
 * Supplies the fragments for a match screen's pages, choosing the set by the pageType fixed at
 * construction. Type 0 gives three pages: MatchInfoFragment at 0, SummaryFragment at 1 and
 * ScoreFragment at 2. Any other type gives four: FirstInningScoreboardFragment at 0,
 * SecondInningsFragment at 1, ThirdInningScoreboardFragment at 2 and ScorecardFragment at 3.
 */
package app.cricket.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.cricket.ui2.FirstInningScoreboardFragment;
import app.cricket.ui2.MatchInfoFragment;
import app.cricket.ui2.ScoreFragment;
import app.cricket.ui2.ScorecardFragment;
import app.cricket.ui2.SecondInningsFragment;
import app.cricket.ui2.SummaryFragment;
import app.cricket.ui2.ThirdInningScoreboardFragment;

public class MatchPagerAdapter extends FragmentStateAdapter {

    public final int pageType;

    public MatchPagerAdapter(@NonNull FragmentManager fragmentManager,
                             @NonNull Lifecycle lifecycle,
                             int pageType) {
        super(fragmentManager, lifecycle);

        this.pageType = pageType;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {

        // Positions not named in a branch fall to its default fragment, so position 0 and any
        // out-of-range position get the first page's fragment.
        switch (pageType) {
            case 0:
                switch (position) {
                    case 1:
                        return new SummaryFragment();
                    case 2:
                        return new ScoreFragment();
                    default:
                        return new MatchInfoFragment();
                }
            default:
                if(position == 1) {
                    return new SecondInningsFragment();
                } else if(position == 2) {
                    return new ThirdInningScoreboardFragment();
                } else if(position == 3) {
                    return new ScorecardFragment();
                }

                else {
                    return new FirstInningScoreboardFragment();
                }

        }

    }

    @Override
    public int getItemCount() {
        // These counts must match the branches in createFragment; raising one without adding a
        // branch would repeat the default fragment.
        switch (pageType) {
            case 0:
                return 3;
            default:
                return 4;
        }
    }
}
