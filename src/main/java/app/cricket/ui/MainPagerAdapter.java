/*
 * Builds a fresh fragment for each page position. TITLES supplies both the page count and the tab
 * labels, so it must stay in step with the switch.
 */
package app.cricket.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.cricket.ui2.HomeFragment;
import app.cricket.ui2.LatestVideosFragment;
import app.cricket.ui2.LiveCricketFragment;
import app.cricket.ui2.NewsFragment;

/**
 * The main screen's pages, in the order the home tiles switch to: 0 home, 1 latest news, 2 live
 * cricket, 3 latest videos.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {
    /**
     * Its order must match getItem's cases, and its length is the page count.
     */
    public static final String[] TITLES = {"Home", "Latest News", "Live Cricket", "Latest Videos"};

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 1:
                return new NewsFragment();
            case 2:
                return new LiveCricketFragment();
            case 3:
                return new LatestVideosFragment();
            default:
                // Position 0, and any position without its own case, gives HomeFragment. A fifth
                // title added without a new case would show a second home page.
                return new HomeFragment();
        }
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
