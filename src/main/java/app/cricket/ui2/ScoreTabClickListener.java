/*
 * Switches the innings pager to page 1 and restyles the two tab labels so the second one appears
 * selected. The second label gets white text on the coloured round background, and the first gets
 * black text on the plain round background.
 */
package app.cricket.ui2;

import android.view.View;

import com.belmeria.nepalcricket.R;

public class ScoreTabClickListener implements View.OnClickListener {

    public final ScoreFragment scoreFragment;

    public ScoreTabClickListener(ScoreFragment scoreFragment) {
        this.scoreFragment = scoreFragment;
    }

    @Override
    public void onClick(View view) {
        scoreFragment.inningsPager.setCurrentItem(1);
        scoreFragment.secondInningLabel.setTextColor(scoreFragment.getResources().getColor(R.color.white));
        scoreFragment.firstInningLabel.setTextColor(scoreFragment.getResources().getColor(R.color.black));
        scoreFragment.secondInningLabel.setBackgroundResource(R.drawable.round_view_colored);
        scoreFragment.firstInningLabel.setBackgroundResource(R.drawable.round_view);
    }
}
