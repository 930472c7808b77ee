/*
 * Feeds a two-page ViewPager2 whose pages depend on the pageType chosen at construction. Type 0
 * pairs a countdown page with the squad page. Any other value pairs the first-innings and
 * second-innings scoreboards.
 */
package app.cricket.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.cricket.ui2.CountdownFragment;
import app.cricket.ui2.FirstInningScoreboardFragment;
import app.cricket.ui2.SecondInningsFragment;
import app.cricket.ui2.SquadFragment;

public class SeriesPagerAdapter extends FragmentStateAdapter {
    /**
     * Fixed for the adapter's whole life, so switching to the other page set needs a new adapter.
     */
    public final int pageType;

    public SeriesPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle,int pageType) {
        super(fragmentManager, lifecycle);
        this.pageType=pageType;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {

        switch (pageType){
            case 0:
                // Position 1 gets the second page of the pair, and position 0, or any other
                // position, gets the first.
                return position==1?new SquadFragment():new CountdownFragment();
            default:
                return position==1?new SecondInningsFragment():new FirstInningScoreboardFragment();
        }
    }

    @Override
    public int getItemCount() {
        // Both page types have exactly two pages.
        return 2;
    }
}
