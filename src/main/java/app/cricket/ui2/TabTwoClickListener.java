/*
 * Click handler for the third inning tab: shows pager page 2, gives thirdTestInningLabel the
 * white-on-coloured look, resets the previously current label, then makes it current.
 */
package app.cricket.ui2;

import android.view.View;

import com.belmeria.nepalcricket.R;

public class TabTwoClickListener implements View.OnClickListener {
    public final ScoreFragment fragment;

    public TabTwoClickListener(ScoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.inningsPager.setCurrentItem(2);
        this.fragment.thirdTestInningLabel.setTextColor(this.fragment.getResources().getColor(R.color.white));
        this.fragment.currentInningLabel.setTextColor(this.fragment.getResources().getColor(R.color.black));
        this.fragment.thirdTestInningLabel.setBackgroundResource(R.drawable.round_view_colored);
        this.fragment.currentInningLabel.setBackgroundResource(R.drawable.round_view);
        // Must run after the reset above, or the old label would keep its highlight.
        this.fragment.currentInningLabel = this.fragment.thirdTestInningLabel;
    }
}
