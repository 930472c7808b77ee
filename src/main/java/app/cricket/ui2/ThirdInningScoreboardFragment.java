/*
 * Shows the third innings of the match whose ids come from the activity's intent, and refreshes it
 * every few seconds. onCreateView binds the views, issues the first fetch and starts a
 * ScorecardRefreshTimer. That timer reads the public scoreApiClient, scorecardCallback, seriesId
 * and matchId fields and replaces refreshTimer on each cycle. Every successful response goes
 * through scorecardCallback, which rebuilds all three list adapters from scratch and rewrites the
 * totals and yet-to-bat text. onDestroy cancels the timer held at that moment, which ends the
 * chain.
 */
package app.cricket.ui2;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cricket.ui.BowlingScorecardAdapter;
import app.cricket.ui.FallOfWicketAdapter;
import app.cricket.ui.ScorecardBatsmenAdapter;
import callbacks.ScorecardCallback;

import com.airbnb.lottie.LottieAnimationView;
import com.belmeria.nepalcricket.espnapi.InningBatsman;
import com.belmeria.nepalcricket.espnapi.ScorecardContentModel;
import com.belmeria.nepalcricket.miscellaneous.EspnCricinfoClient;

import java.util.ArrayList;
import java.util.Collections;

public class ThirdInningScoreboardFragment extends androidx.fragment.app.Fragment {

    /**
     * Holds the third-innings players whose battedType is not "yes". scorecardCallback fills it
     * and updateYetToBat joins it into text.
     */
    public ArrayList<String> yetToBatNames = new ArrayList<>();
    public ScorecardBatsmenAdapter batsmenAdapter;
    public BowlingScorecardAdapter bowlersAdapter;
    public RecyclerView batsmenRecycler, bowlersRecycler, wicketsRecycler;
    public LinearLayout scoreNotAvailableLayout,fallOfWicketLayout;
    public NestedScrollView mainLayout;
    public LottieAnimationView progressView;
    public TextView extraRunsView, totalRunsView, yetToBatView;
    public CardView yetToBatCard;
    public FallOfWicketAdapter wicketsAdapter;
    public EspnCricinfoClient scoreApiClient;
    /**
     * Each finishing ScorecardRefreshTimer overwrites this, so after a successful cycle it points
     * at the timer now running.
     */
    public CountDownTimer refreshTimer;
    public int seriesId, matchId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(com.belmeria.nepalcricket.R.layout.fragment_third_inning_score_board, container, false);


        batsmenRecycler = rootView.findViewById(com.belmeria.nepalcricket.R.id.batsManRecycler);
        bowlersRecycler = rootView.findViewById(com.belmeria.nepalcricket.R.id.bowlerRecycler);
        wicketsRecycler = rootView.findViewById(com.belmeria.nepalcricket.R.id.wicketsRecycler);
        extraRunsView = rootView.findViewById(com.belmeria.nepalcricket.R.id.extraRuns);
        totalRunsView = rootView.findViewById(com.belmeria.nepalcricket.R.id.totalRuns);
        yetToBatView = rootView.findViewById(com.belmeria.nepalcricket.R.id.yetToBat);
        yetToBatCard = rootView.findViewById(com.belmeria.nepalcricket.R.id.yetToBatLayout);
        fallOfWicketLayout=rootView.findViewById(com.belmeria.nepalcricket.R.id.fall0fWicketLayout);
        scoreApiClient = new EspnCricinfoClient(getContext());
        mainLayout = rootView.findViewById(com.belmeria.nepalcricket.R.id.mainLayout);
        scoreNotAvailableLayout = rootView.findViewById(com.belmeria.nepalcricket.R.id.scoreNotAvailable);
        progressView = rootView.findViewById(com.belmeria.nepalcricket.R.id.progress);
        // A missing "matchId" or "seriesId" extra gives 0, and that 0 is sent to the API
        // unchanged.
        matchId=requireActivity().getIntent().getIntExtra("matchId",0);
        seriesId=requireActivity().getIntent().getIntExtra("seriesId",0);
        // The first fetch runs at once. The timer started next triggers the second fetch 5 seconds
        // later, and another every 5 seconds after that.
        scoreApiClient.fetchScorecard(scorecardCallback,seriesId,matchId);
        refreshTimer = new ScorecardRefreshTimer(this, 5000, 1000);
        refreshTimer.start();
        return rootView;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels only the timer held now. Since each finishing timer installs its successor here,
        // cancelling it breaks the chain.
        refreshTimer.cancel();

    }
    /**
     * The same instance serves the first fetch and every timer poll, so every result lands here.
     */
    public final ScorecardCallback scorecardCallback = new ScorecardCallback() {
        @Override
        public void onError(String message) {
            // Errors are only logged; the views, including the progress animation, stay as they
            // were.
            Log.d("alex",message);
        }

        @Override
        public void onSuccess(ScorecardContentModel scorecardModel) {

            // Cleared before each rebuild so names from earlier polls do not pile up.
            yetToBatNames.clear();
            // Innings index 2 is the third innings. With two or fewer innings, only the
            // not-available layout is shown.
            if (scorecardModel.content.scorecard.innings.size() > 2) {
                // An exception anywhere in this block is swallowed. Views already updated keep
                // their new state and the rest keep the previous poll's, but the progress view is
                // still hidden below.
                try {
                    ArrayList<InningBatsman> batted = new ArrayList<>();
                    for (int j = 0; j < scorecardModel.content.scorecard.innings.get(2).inningBatsmen.size(); j++) {
                        // Only "DNB" entries are left out of the batsmen list. For example,
                        // entries with battedType "yes", "DNB" and "no" give a list of two, the
                        // first and the third.
                        if (!scorecardModel.content.scorecard.innings.get(2).inningBatsmen.get(j).battedType.equals("DNB")) {
                            batted.add(scorecardModel.content.scorecard.innings.get(2).inningBatsmen.get(j));
                        }
                    }
                    batsmenAdapter = new ScorecardBatsmenAdapter(getContext(),batted);
                    bowlersAdapter = new BowlingScorecardAdapter(getContext(), scorecardModel.content.scorecard.innings.get(2).inningBowlers);
                    ArrayList<InningBatsman> dismissed = new ArrayList<>();
                    for (int u = 0; u < scorecardModel.content.scorecard.innings.get(2).inningBatsmen.size(); u++) {
                        // A batsman counts as dismissed when dismissalBatsman is non-null. The
                        // list is then ordered by InningBatsman.wicketComparator.
                        if (scorecardModel.content.scorecard.innings.get(2).inningBatsmen.get(u).dismissalBatsman != null) {
                            dismissed.add(scorecardModel.content.scorecard.innings.get(2).inningBatsmen.get(u));
                        }
                        // Anything but "yes" counts as yet to bat. So a "DNB" player appears here
                        // but not in the batsmen list, while a value such as "no" appears in both.
                        if (!scorecardModel.content.scorecard.innings.get(2).inningBatsmen.get(u).battedType.equals("yes")) {
                            yetToBatNames.add(scorecardModel.content.scorecard.innings.get(2).inningBatsmen.get(u).player.name);
                        }
                    }
                    Collections.sort(dismissed, InningBatsman.wicketComparator);
                    wicketsAdapter = new FallOfWicketAdapter(getContext(), dismissed);
                      // Visibility follows the inningFallOfWickets count, not the dismissed list, so a
                      // later poll with wickets shows the section again.
                      if(scorecardModel.content.scorecard.innings.get(2).inningFallOfWickets.size()<1){
                          fallOfWicketLayout.setVisibility(View.GONE);

                      }else{
                          fallOfWicketLayout.setVisibility(View.VISIBLE);
                      }
                    // Must come after the three adapter fields are reassigned, because it attaches
                    // whatever they hold at call time.
                    setupRecyclers();
                    updateYetToBat();
                    extraRunsView.setText(String.valueOf(scorecardModel.content.scorecard.innings.get(2).extras));
                    // Builds runs/wickets(overs). For example, runs 145 and wickets 6 give
                    // "145/6(", then the overs value, then ")".
                    totalRunsView.setText(String.valueOf(scorecardModel.content.scorecard.innings.get(2).runs) +
                            "/" + String.valueOf(scorecardModel.content.scorecard.innings.get(2).wickets) + "(" + String.valueOf(scorecardModel.content.scorecard.innings.get(2).overs) + ")");
                    mainLayout.setVisibility(View.VISIBLE);
                    scoreNotAvailableLayout.setVisibility(View.GONE);
                } catch (Exception ignored) {

                }


            } else {
                scoreNotAvailableLayout.setVisibility(View.VISIBLE);
            }
            // Sits outside the if and the try, so it runs on every successful response.
            progressView.setVisibility(View.GONE);
        }
    };

    /**
     * Attaches the current adapters and a new vertical LinearLayoutManager to each list. Because
     * it is called on every poll, each refresh swaps in fresh adapters rather than updating old
     * ones.
     */
    private void setupRecyclers() {
        batsmenRecycler.setAdapter(batsmenAdapter);
        batsmenRecycler.setHasFixedSize(true);
        batsmenRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        bowlersRecycler.setAdapter(bowlersAdapter);
        bowlersRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        bowlersRecycler.setHasFixedSize(true);
        wicketsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        wicketsRecycler.setHasFixedSize(true);
        wicketsRecycler.setAdapter(wicketsAdapter);
    }

    /**
     * Appends ". " after each name, so ["A", "B"] gives "A. B. ". An empty list hides the card and
     * sets empty text.
     */
    private void updateYetToBat() {
        String names = "";
        if (yetToBatNames.size() < 1) {
            yetToBatCard.setVisibility(View.GONE);
        } else {
            for (int j = 0; j < yetToBatNames.size(); j++) {
                names += yetToBatNames.get(j) + ". ";
            }

        }
        yetToBatView.setText(names);
    }
}
