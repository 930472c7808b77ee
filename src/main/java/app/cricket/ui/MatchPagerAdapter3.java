package app.cricket.ui;

import androidx.fragment.app.b0_2;
import androidx.fragment.app.g0_2;

public class MatchPagerAdapter3 extends g0_2 {

    public MatchPagerAdapter3(b0_2 fm) {
        super(fm);
    }

}
