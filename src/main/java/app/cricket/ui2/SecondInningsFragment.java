/*
 * Shows the scorecard of the second innings, which is index 1 of the innings list. onCreateView
 * reads the match and series ids from the intent, requests the scorecard and starts a
 * ScoreRefreshTimer. Each time that timer finishes, it fetches again and replaces itself in
 * refreshTimer, so the data refreshes about every five seconds. Each result reaches
 * scorecardCallback, which rebuilds the batsmen, bowler and fall-of-wicket adapters and the
 * yet-to-bat names, then passes them to setupRecyclers and updateYetToBat. onDestroy cancels
 * whichever timer refreshTimer currently holds, which ends the refresh cycle.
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.espnapi.InningBatsman;
import com.belmeria.nepalcricket.espnapi.ScorecardContentModel;
import com.belmeria.nepalcricket.miscellaneous.EspnCricinfoClient;

import app.cricket.ui.BowlingScorecardAdapter;
import app.cricket.ui.FallOfWicketAdapter;
import app.cricket.ui.ScorecardBatsmenAdapter;
import callbacks.ScorecardCallback;

import java.util.ArrayList;
import java.util.Collections;

public class SecondInningsFragment extends Fragment {
    public RecyclerView batsmanRecycler, bowlerRecycler, wicketsRecycler;
    public TextView totalRuns, extraRuns, yetToBatText;
    public CardView yetToBatLayout;
    public NestedScrollView mainLayout;
    public LinearLayout scoreNotAvailable;
    public LinearLayout fallOfWicketLayout;
    public LottieAnimationView progressView;
    public EspnCricinfoClient apiClient;
    /**
     * Refilled from the second innings on every callback and read by updateYetToBat.
     */
    public ArrayList<String> yetToBatNames = new ArrayList<>();
    /**
     * Set once in onCreateView. The timer reads them on every refresh.
     */
    public int matchId, seriesId;
    public BowlingScorecardAdapter bowlerAdapter;
    public ScorecardBatsmenAdapter batsmanAdapter;
    /**
     * Replaced by each new timer when the previous one finishes, so it always holds the latest
     * one.
     */
    public CountDownTimer refreshTimer;
    public FallOfWicketAdapter wicketAdapter;

    public SecondInningsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_second_inning_score_board, container, false);
        batsmanRecycler = view.findViewById(R.id.batsManRecycler);
        bowlerRecycler = view.findViewById(R.id.bowlerRecycler);
        wicketsRecycler = view.findViewById(R.id.wicketsRecycler);
        extraRuns = view.findViewById(R.id.extraRuns);
        totalRuns = view.findViewById(R.id.totalRuns);
        yetToBatText = view.findViewById(R.id.yetToBat);
        yetToBatLayout = view.findViewById(R.id.yetToBatLayout);
        fallOfWicketLayout = view.findViewById(R.id.fall0fWicketLayout);
        apiClient = new EspnCricinfoClient(getContext());
        mainLayout = view.findViewById(R.id.mainLayout);
        scoreNotAvailable = view.findViewById(R.id.scoreNotAvailable);
        progressView = view.findViewById(R.id.progress);
        matchId = requireActivity().getIntent().getIntExtra("matchId", 0);
        seriesId = requireActivity().getIntent().getIntExtra("seriesId", 0);
        apiClient.fetchScorecard(scorecardCallback, seriesId, matchId);
        // Only the first timer is started here. Every later one is created in the timer's
        // onFinish.
        refreshTimer = new ScoreRefreshTimer(this, 5_000, 1_000).start();
        return view;
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer held in refreshTimer stops the chain, because only a timer that
        // reaches onFinish creates the next one.
        super.onDestroy();
        // stop the periodic scorecard refresh
        refreshTimer.cancel();
    }

    public final ScorecardCallback scorecardCallback = new ScorecardCallback() {
        @Override
        public void onSuccess(ScorecardContentModel model) {
            // Cleared before anything else, so the names from the previous refresh do not pile up
            // with the new ones.
            yetToBatNames.clear();
            // The innings list needs at least two entries. A match with only its first innings
            // (size 1) goes to the not-available branch.
            if (model.content.scorecard.innings.size() > 1) {
                try {
                    ArrayList<InningBatsman> batted = new ArrayList<>();
                    // Rows with battedType "DNB" are left out. For example, 11 entries of which 4
                    // are "DNB" give 7 rows.
                    for (int i = 0; i < model.content.scorecard.innings.get(1).inningBatsmen.size(); i++) {
                        if (!(model.content.scorecard.innings.get(1).inningBatsmen.get(i).battedType.equals("DNB"))) {
                            batted.add(model.content.scorecard.innings.get(1).inningBatsmen.get(i));
                        }
                    }
                    batsmanAdapter = new ScorecardBatsmenAdapter(getContext(), batted);
                    bowlerAdapter = new BowlingScorecardAdapter(getContext(), model.content.scorecard.innings.get(1).inningBowlers);
                    ArrayList<InningBatsman> wickets = new ArrayList<>();
                    // An entry with a non-null dismissalBatsman counts as a wicket. Any battedType
                    // other than "yes" adds that player's name to the yet-to-bat list. A null
                    // battedType throws and ends up in the empty catch.
                    for (int i = 0; i < model.content.scorecard.innings.get(1).inningBatsmen.size(); i++) {
                        if (model.content.scorecard.innings.get(1).inningBatsmen.get(i).dismissalBatsman != null) {
                            wickets.add(model.content.scorecard.innings.get(1).inningBatsmen.get(i));
                        }
                        if (!(model.content.scorecard.innings.get(1).inningBatsmen.get(i).battedType.equals("yes"))) {
                            yetToBatNames.add(model.content.scorecard.innings.get(1).inningBatsmen.get(i).player.name);
                        }
                    }
                    // The wickets are ordered by InningBatsman.wicketComparator before they reach
                    // the adapter.
                    Collections.sort(wickets, InningBatsman.wicketComparator);
                    wicketAdapter = new FallOfWicketAdapter(getContext(), wickets);
                    // The fall-of-wickets card is hidden when the list is empty, and shown again
                    // once a refresh brings wickets.
                    if (model.content.scorecard.innings.get(1).inningFallOfWickets.size() < 1) {
                        fallOfWicketLayout.setVisibility(View.GONE);
                    } else {
                        fallOfWicketLayout.setVisibility(View.VISIBLE);
                    }
                    // Must come after the three adapter fields are assigned, because
                    // setupRecyclers reads them from the fragment.
                    setupRecyclers(SecondInningsFragment.this);
                    updateYetToBat(SecondInningsFragment.this);
                    extraRuns.setText(String.valueOf(model.content.scorecard.innings.get(1).extras));
                    // The format is runs/wickets(overs). For example, 145 runs, 6 wickets and 18.3
                    // overs give "145/6(18.3)".
                    totalRuns.setText(String.valueOf(model.content.scorecard.innings.get(1).runs) + "/" + String.valueOf(model.content.scorecard.innings.get(1).wickets) + "("
                            + String.valueOf(model.content.scorecard.innings.get(1).overs) + ")");
                    // These lines run only when every step above succeeded. An exception skips
                    // them without logging, so the previous screen stays as it was.
                    mainLayout.setVisibility(View.VISIBLE);
                    scoreNotAvailable.setVisibility(View.GONE);
                } catch (Exception ignore) {

                }
            } else {
                // When there is no second innings, only the not-available message is shown, and
                // mainLayout keeps its current visibility.
                scoreNotAvailable.setVisibility(View.VISIBLE);
            }
            // Runs on every successful response, including when the try block failed.
            progressView.setVisibility(View.GONE);
        }

        @Override
        public void onError(String errorMessage) {
            // Only logs the error. The progress view stays visible until a later success.
            Log.d("jdoe", errorMessage);
        }
    };

    /**
     * Runs on every refresh. It installs the newly built adapters and new layout managers instead
     * of updating the existing ones.
     */
    public static void setupRecyclers(SecondInningsFragment fragment) {
        fragment.batsmanRecycler.setAdapter(fragment.batsmanAdapter);
        fragment.batsmanRecycler.setHasFixedSize(true);
        fragment.batsmanRecycler.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        fragment.bowlerRecycler.setAdapter(fragment.bowlerAdapter);
        fragment.bowlerRecycler.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        fragment.bowlerRecycler.setHasFixedSize(true);
        fragment.wicketsRecycler.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        fragment.wicketsRecycler.setHasFixedSize(true);
        fragment.wicketsRecycler.setAdapter(fragment.wicketAdapter);
    }

    /**
     * Joins the names with ". " after each one. For example, ["A", "B"] gives "A. B. ". An empty
     * list hides the card and sets the text to "".
     */
    public static void updateYetToBat(SecondInningsFragment fragment) {
        String text = "";
        if (fragment.yetToBatNames.size() < 1) {
            fragment.yetToBatLayout.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < fragment.yetToBatNames.size(); i++) {
                text = text + fragment.yetToBatNames.get(i) + ". ";
            }
        }
        fragment.yetToBatText.setText(text);
    }
}
