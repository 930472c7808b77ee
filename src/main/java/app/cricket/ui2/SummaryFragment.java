/*
 * Shows a two-innings match summary: for each side, team abbreviation, runs/wickets, overs and
 * ranked batsmen and bowler lists. The match and series ids come from the hosting activity's
 * intent, EspnCricinfoClient fetches the scorecard, and the callback fills the views. If there is
 * no scorecard, no innings or any exception while binding, the not-available layout is shown
 * instead. Every path hides the progress animation.
 */
package app.cricket.ui2;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.ScorecardCallback;
import app.cricket.ui.BestBatsmenAdapter;
import app.cricket.ui.BestBowlersAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.espnapi.Inning;
import com.belmeria.nepalcricket.espnapi.InningBatsman;
import com.belmeria.nepalcricket.espnapi.ScorecardContentModel;
import com.belmeria.nepalcricket.miscellaneous.EspnCricinfoClient;

import java.util.Collections;

public class SummaryFragment extends Fragment {
    public TextView firstTeamText;
    public TextView secondTeamText;
    public TextView firstScoreText;
    public TextView secondScoreText;
    public TextView firstOverText;
    public TextView secondOverText;
    public RecyclerView firstBatsmanRecycler;
    public RecyclerView secondBatsmanRecycler;
    public RecyclerView firstBowlerRecycler;
    public RecyclerView secondBowlerRecycler;
    public BestBatsmenAdapter firstBatsmanAdapter;
    public BestBatsmenAdapter secondBatsmanAdapter;
    public BestBowlersAdapter firstBowlerAdapter;
    public BestBowlersAdapter secondBowlerAdapter;
    public EspnCricinfoClient scorecardApi;
    public LinearLayout notAvailableLayout;
    public NestedScrollView mainLayout;
    public LottieAnimationView progressView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_summary, container, false);
        firstTeamText = root.findViewById(R.id.firstTeam);
        secondTeamText = root.findViewById(R.id.secondTeam);
        firstScoreText = root.findViewById(R.id.firstScore);
        secondScoreText = root.findViewById(R.id.secondScore);
        firstOverText = root.findViewById(R.id.firstOver);
        secondOverText = root.findViewById(R.id.secondOver);
        firstBatsmanRecycler = root.findViewById(R.id.firstInningBatsmanRecycler);
        secondBatsmanRecycler = root.findViewById(R.id.secondInningBatsmanRecycler);
        firstBowlerRecycler = root.findViewById(R.id.firstInningBowlerRecycler);
        secondBowlerRecycler = root.findViewById(R.id.secondInningBowlerRecycler);
        scorecardApi = new EspnCricinfoClient(getContext());
        notAvailableLayout = root.findViewById(R.id.summaryNotAvailable);
        mainLayout = root.findViewById(R.id.mainLayout);
        progressView = root.findViewById(R.id.progress);
        // Both ids default to 0 when the extra is absent; they are passed on unchanged in series,
        // match order.
        int matchId = requireActivity().getIntent().getIntExtra("matchId", 0);
        int seriesId = requireActivity().getIntent().getIntExtra("seriesId", 0);
        scorecardApi.fetchScorecard(scorecardListener,seriesId,matchId);
        return root;
    }
    /**
     * Every view used here is looked up in onCreateView before the fetch starts, so they are all
     * set when the callback runs.
     */
    public final ScorecardCallback scorecardListener = new ScorecardCallback() {
        @Override
        public void onError(String error) {
            // Logs the error text under the tag cricketdev; mainLayout keeps its current
            // visibility.
            Log.d("cricketdev",error);
            notAvailableLayout.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
        }

        @Override
        public void onSuccess(ScorecardContentModel scorecard) {
            try {
                // A null scorecard and an empty innings list both end in the not-available layout.
                if (scorecard.content.scorecard != null) {
                    if (scorecard.content.scorecard.innings.size() >= 1) {
                        mainLayout.setVisibility(View.VISIBLE);
                        // Batsmen are sorted in place in the model's own list with bestCompare, so
                        // the adapter shows them in that order.
                        Collections.sort(scorecard.content.scorecard.innings.get(0).inningBatsmen, InningBatsman.bestCompare);
                        firstBatsmanAdapter = new BestBatsmenAdapter(getContext(),scorecard.content.scorecard.innings.get(0).inningBatsmen);
                        firstBatsmanRecycler.setAdapter(firstBatsmanAdapter);
                        firstBatsmanRecycler.setHasFixedSize(true);
                        firstBatsmanRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

                        // During the first innings there is no second one to read.
                        if (scorecard.content.scorecard.innings.size() > 1) {
                            Collections.sort(scorecard.content.scorecard.innings.get(1).inningBatsmen, InningBatsman.bestCompare);
                            secondBatsmanAdapter = new BestBatsmenAdapter(getContext(),scorecard.content.scorecard.innings.get(1).inningBatsmen);
                            secondBatsmanRecycler.setAdapter(secondBatsmanAdapter);
                            secondBatsmanRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                            secondBatsmanRecycler.setHasFixedSize(true);
                        }

                        // Collections.sort is stable, so sorting by runs and then by wickets
                        // orders bowlers by wickets, with ties kept in runs order. Two bowlers
                        // with 3 wickets each stay in the order runsCompare gave them.
                        Collections.sort(scorecard.content.scorecard.innings.get(0).inningBowlers, Inning.runsCompare);
                        Collections.sort(scorecard.content.scorecard.innings.get(0).inningBowlers, Inning.wicketsCompare);
                        firstBowlerAdapter = new BestBowlersAdapter(getContext(),scorecard.content.scorecard.innings.get(0).inningBowlers);
                        firstBowlerRecycler.setAdapter(firstBowlerAdapter);
                        firstBowlerRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                        firstBowlerRecycler.setHasFixedSize(true);

                        if (scorecard.content.scorecard.innings.size() > 1) {
                            Collections.sort(scorecard.content.scorecard.innings.get(1).inningBowlers, Inning.runsCompare);
                            Collections.sort(scorecard.content.scorecard.innings.get(1).inningBowlers, Inning.wicketsCompare);
                            secondBowlerAdapter = new BestBowlersAdapter(getContext(),scorecard.content.scorecard.innings.get(1).inningBowlers);
                            secondBowlerRecycler.setAdapter(secondBowlerAdapter);
                            secondBowlerRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                            secondBowlerRecycler.setHasFixedSize(true);
                        }

                        firstTeamText.setText(scorecard.content.scorecard.innings.get(0).team.abbreviation);
                        // Builds the score as runs, a slash, then wickets, so 145 runs for 6
                        // wickets shows "145/6".
                        firstScoreText.setText(scorecard.content.scorecard.innings.get(0).runs+"/"+String.valueOf(scorecard.content.scorecard.innings.get(0).wickets));
                        // Overs are shown as String.valueOf of the model value, with no extra
                        // formatting.
                        firstOverText.setText(String.valueOf(scorecard.content.scorecard.innings.get(0).overs));

                        // With only one innings, the second-team fields keep whatever text the
                        // layout gives them.
                        if (scorecard.content.scorecard.innings.size() > 1) {
                            secondTeamText.setText(scorecard.content.scorecard.innings.get(1).team.abbreviation);
                            secondScoreText.setText(scorecard.content.scorecard.innings.get(1).runs+"/"+String.valueOf(scorecard.content.scorecard.innings.get(1).wickets));
                            secondOverText.setText(String.valueOf(scorecard.content.scorecard.innings.get(1).overs));
                        }

                    } else {
                        notAvailableLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    notAvailableLayout.setVisibility(View.VISIBLE);
                }
                // Reached on both the data and the no-data paths, so progress is hidden after any
                // outcome that did not throw.
                progressView.setVisibility(View.GONE);
            }catch (Exception e){
                Log.d("cricketdev",e.toString());
                notAvailableLayout.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
            }

        }
    };
}
