/*
 * Loads the scorecard of the match named by the seriesId and matchId intent extras and arranges
 * innings tabs over inningsPager. When the response arrives, scorecardCallback chooses a layout by
 * format. Any format other than "TEST" gets the two-tab layout with SeriesPagerAdapter, and "TEST"
 * gets the four-tab layout with MatchPagerAdapter. The tabs are labelled so the team that batted
 * the first innings comes first. Each tab label gets a click listener holding this fragment, and
 * the listener reaches back into the fragment's public pager and label fields to change page and
 * styling.
 */
package app.cricket.ui2;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.espnapi.ScorecardContentModel;
import com.belmeria.nepalcricket.miscellaneous.EspnCricinfoClient;

import callbacks.ScorecardCallback;
import app.cricket.ui.MatchPagerAdapter;
import app.cricket.ui.SeriesPagerAdapter;

/**
 * Shows the scorecard of a match, with one tab per innings
 */
public class ScoreFragment extends Fragment {

    public int seriesId;
    public LinearLayout noTestLayout;
    public HorizontalScrollView testLayout;
    public TextView firstInningLabel;
    public TextView secondInningLabel;
    public TextView firstTestInningLabel;
    public TextView secondTestInningLabel;
    public TextView thirdTestInningLabel;
    public TextView fourthTestInningLabel;
    public TextView currentInningLabel;
    public ViewPager2 inningsPager;
    public SeriesPagerAdapter inningsPagerAdapter;
    public EspnCricinfoClient repository;
    public ConstraintLayout mainLayout;
    public LinearLayout noScoreLayout;
    public MatchPagerAdapter testInningsPagerAdapter;
    public final ScorecardCallback scorecardCallback = new ScorecardCallback() {
        @Override
        public void onSuccess(ScorecardContentModel response) {
            try {

                // A null scorecard, or one with no innings, shows the no-score layout and leaves
                // mainLayout as it was inflated.
                if (response.content.scorecard == null) {
                    noScoreLayout.setVisibility(View.VISIBLE);
                } else if (response.content.scorecard.innings.size() >= 1) {
                    // Team order follows the first innings. If the team listed first in the match
                    // also batted first, the labels keep the listed order; otherwise they are
                    // swapped. For teams [A, B] where innings 0 belongs to B, the first label
                    // reads B's abbreviation.
                    if ((response.match.teams.get(0).team.id == response.content.scorecard.innings.get(0).team.id)) {
                        // The format is compared exactly with "TEST", so any other value,
                        // including a lowercase "test", gets the two-tab layout.
                        if (!response.match.format.equals("TEST")) {
                            inningsPager.setAdapter(inningsPagerAdapter);
                            firstInningLabel.setText(response.match.teams.get(0).team.abbreviation);
                            secondInningLabel.setText(response.match.teams.get(1).team.abbreviation);
                            noTestLayout.setVisibility(View.VISIBLE);
                            testLayout.setVisibility(View.GONE);
                        } else {
                            noTestLayout.setVisibility(View.GONE);
                            testLayout.setVisibility(View.VISIBLE);
                            inningsPager.setAdapter(testInningsPagerAdapter);
                            // Test tabs alternate teams: the first batting team's 1st innings, the
                            // other team's 1st, then the first batting team's 2nd and the other's
                            // 2nd.
                            firstTestInningLabel.setText(response.match.teams.get(0).team.abbreviation + " 1st Inning");
                            secondTestInningLabel.setText(response.match.teams.get(1).team.abbreviation + " 1st Inning");


                            thirdTestInningLabel.setText(response.match.teams.get(0).team.abbreviation + " 2nd Inning");
                            fourthTestInningLabel.setText(response.match.teams.get(1).team.abbreviation + " 2nd Inning");

                        }
                    } else {

                        // Same layout choice as above with the two teams swapped, because the
                        // second listed team batted first.
                        if (!response.match.format.equals("TEST")) {
                            inningsPager.setAdapter(inningsPagerAdapter);
                            firstInningLabel.setText(response.match.teams.get(1).team.abbreviation);
                            secondInningLabel.setText(response.match.teams.get(0).team.abbreviation);
                            noTestLayout.setVisibility(View.VISIBLE);
                            testLayout.setVisibility(View.GONE);
                        } else {
                            noTestLayout.setVisibility(View.GONE);
                            testLayout.setVisibility(View.VISIBLE);
                            inningsPager.setAdapter(testInningsPagerAdapter);
                            firstTestInningLabel.setText(response.match.teams.get(1).team.abbreviation + " 1st Inning");
                            secondTestInningLabel.setText(response.match.teams.get(0).team.abbreviation + " 1st Inning");


                            thirdTestInningLabel.setText(response.match.teams.get(1).team.abbreviation + " 2nd Inning");
                            fourthTestInningLabel.setText(response.match.teams.get(0).team.abbreviation + " 2nd Inning");
                        }

                    }
                    // Shown for every response with at least one innings, whichever branch set the
                    // tabs.
                    mainLayout.setVisibility(View.VISIBLE);
                } else {
                    noScoreLayout.setVisibility(View.VISIBLE);
                }

            } catch (Exception e) {
                // An exception, such as one from a response with fewer than two teams, is logged,
                // and this call does not make mainLayout visible.
                Log.d("jordan", "score" + e.getLocalizedMessage());

            }


        }

        @Override
        public void onError(String t) {
            // A failed fetch shows the no-score layout, the same as a response without innings.
            noScoreLayout.setVisibility(View.VISIBLE);

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_score, container, false);

        firstInningLabel = view.findViewById(R.id.firstInning);
        secondInningLabel = view.findViewById(R.id.secondInning);

        firstTestInningLabel = view.findViewById(R.id.firstInningTest);
        secondTestInningLabel = view.findViewById(R.id.secondInningTest);

        thirdTestInningLabel = view.findViewById(R.id.thirdInningTest);
        fourthTestInningLabel = view.findViewById(R.id.forthInningTest);

        mainLayout = view.findViewById(R.id.mainLayout);
        noScoreLayout = view.findViewById(R.id.scoreNotAvailable);
        inningsPager = view.findViewById(R.id.frameLayout);

        repository = new EspnCricinfoClient(getContext());
        //intent extras
        seriesId = requireActivity().getIntent().getIntExtra("seriesId", 0);
        // Missing extras give 0 for either id, which is passed to the fetch unchanged.
        int matchId = requireActivity().getIntent().getIntExtra("matchId", 0);
        repository.fetchScorecard(scorecardCallback, seriesId, matchId);

        noTestLayout = view.findViewById(R.id.noTestLayout);
        testLayout = view.findViewById(R.id.testLayout);

        try {
            inningsPagerAdapter = new SeriesPagerAdapter(getChildFragmentManager(), getLifecycle(), 1);
            testInningsPagerAdapter = new MatchPagerAdapter(getChildFragmentManager(), getLifecycle(), 1);
            currentInningLabel = firstTestInningLabel;

        } catch (Exception e) {
           Log.d("error",e.toString());
        }

        // The two-tab labels and the four test labels each get a separate listener; for example,
        // ScoreTabClickListener on the second label moves the pager to page 1.
        firstInningLabel.setOnClickListener(new TabZeroClickListener(this));
        secondInningLabel.setOnClickListener(new ScoreTabClickListener(this));

        firstTestInningLabel.setOnClickListener(new TabClickListener(this));
        secondTestInningLabel.setOnClickListener(new TabOneClickListener(this));
        thirdTestInningLabel.setOnClickListener(new TabTwoClickListener(this));
        fourthTestInningLabel.setOnClickListener(new TabThreeClickListener(this));
        return view;
    }
}
