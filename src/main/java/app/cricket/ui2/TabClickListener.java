/*
 * A click listener that moves a ScoreFragment's innings pager to its first page and makes the
 * first test innings label the highlighted one.
 */
package app.cricket.ui2;

import android.view.View;

import com.belmeria.nepalcricket.R;

public class TabClickListener implements View.OnClickListener {

    public final ScoreFragment fragment;

    public TabClickListener(ScoreFragment scoreFragment) {
        this.fragment = scoreFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.inningsPager.setCurrentItem(0);
        fragment.firstTestInningLabel.setTextColor(fragment.getResources().getColor(R.color.white));
        // The label that was current is given the plain style before currentInningLabel is
        // reassigned. If both fields already hold the same label, the plain style set last wins,
        // leaving it black on round_view.
        fragment.currentInningLabel.setTextColor(fragment.getResources().getColor(R.color.black));
        fragment.firstTestInningLabel.setBackgroundResource(R.drawable.round_view_colored);
        fragment.currentInningLabel.setBackgroundResource(R.drawable.round_view);
        fragment.currentInningLabel = fragment.firstTestInningLabel;
    }
}
