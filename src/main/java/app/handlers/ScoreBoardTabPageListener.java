package app.handlers;

import androidx.viewpager2.widget.ViewPager2;

import com.belmeria.nepalcricket.activity.ScoreBoardActivity;

/**
 * Page-change callback for the scoreboard pager; forwards each new position to the activity's tab
 * layout.
 */
public class ScoreBoardTabPageListener extends ViewPager2.e_2 {

    public final ScoreBoardActivity activity;

    public ScoreBoardTabPageListener(ScoreBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(int position) {
        // Keeps the tab strip in step when the page changes by swiping.
        activity.tabLayout.k(activity.tabLayout.h(position), true);
    }
}
