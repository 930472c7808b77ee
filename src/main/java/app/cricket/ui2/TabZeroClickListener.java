/*
 * Shows pager page 0, highlights firstInningLabel and resets secondInningLabel to black text on
 * the plain background. Unlike the other tab handlers, it resets only that fixed label and leaves
 * currentInningLabel unchanged.
 */
package app.cricket.ui2;

import android.view.View;

import com.belmeria.nepalcricket.R;

public class TabZeroClickListener implements View.OnClickListener {
    public final ScoreFragment fragment;

    public TabZeroClickListener(ScoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.inningsPager.setCurrentItem(0);
        this.fragment.firstInningLabel.setTextColor(this.fragment.getResources().getColor(R.color.white));
        this.fragment.secondInningLabel.setTextColor(this.fragment.getResources().getColor(R.color.black));
        this.fragment.firstInningLabel.setBackgroundResource(R.drawable.round_view_colored);
        this.fragment.secondInningLabel.setBackgroundResource(R.drawable.round_view);
    }
}
