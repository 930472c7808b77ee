/*
 * Click handler for the fourth inning tab: shows pager page 3, gives fourthTestInningLabel the
 * white-on-coloured look, resets the previously current label, then makes it current.
 */
package app.cricket.ui2;

import android.view.View;

import com.belmeria.nepalcricket.R;

public class TabThreeClickListener implements View.OnClickListener {
    public final ScoreFragment fragment;

    public TabThreeClickListener(ScoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.inningsPager.setCurrentItem(3);
        this.fragment.fourthTestInningLabel.setTextColor(this.fragment.getResources().getColor(R.color.white));
        this.fragment.currentInningLabel.setTextColor(this.fragment.getResources().getColor(R.color.black));
        this.fragment.fourthTestInningLabel.setBackgroundResource(R.drawable.round_view_colored);
        this.fragment.currentInningLabel.setBackgroundResource(R.drawable.round_view);
        // Must run after the reset above, or the old label would keep its highlight.
        this.fragment.currentInningLabel = fragment.fourthTestInningLabel;
    }
}
