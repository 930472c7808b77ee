/*
 * Fetches the scorecard for the match and series given as intent extras, both defaulting to 0, and
 * fills it from the first innings: batsmen who batted, bowlers, wickets in fall order, extras, the
 * total and the names still to bat. Each successful answer builds new adapters, rebinds all three
 * lists through showScorecard, then fills the yet-to-bat card through showYetToBat. A
 * FirstInningRefreshTimer is started alongside the first request and kept in timer so onDestroy
 * can cancel it.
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

import java.util.ArrayList;
import java.util.Collections;

import app.cricket.ui.BowlingScorecardAdapter;
import app.cricket.ui.FallOfWicketAdapter;
import app.cricket.ui.ScorecardBatsmenAdapter;
import callbacks.ScorecardCallback;

/**
 * Scorecard for the first innings only (innings index 0). It is refreshed by FirstInningRefreshTimer
 * while the view exists.
 */
public class FirstInningScoreboardFragment extends Fragment {
    public RecyclerView batsmenRecycler, bowlersRecycler, wicketsRecycler;
    public int matchId;
    public int seriesId;
    public LottieAnimationView progressView;
    public TextView totalText, extrasText, yetToBatText;
    public LinearLayout fallOfWicketsLayout;
    public CardView yetToBatCard;
    public NestedScrollView mainLayout;
    public EspnCricinfoClient contentApi;
    public BowlingScorecardAdapter bowlersAdapter;
    public ScorecardBatsmenAdapter batsmenAdapter;
    public FallOfWicketAdapter wicketsAdapter;
    public CountDownTimer timer;
    /**
     * Rebuilt by each scorecard answer and read by showYetToBat; it is cleared at the start of
     * onSuccess so repeated answers do not pile up names.
     */
    public ArrayList<String> yetToBatNames = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_first_inning_score_board, container, false);
        batsmenRecycler = rootView.findViewById(R.id.batsManRecycler);
        bowlersRecycler = rootView.findViewById(R.id.bowlerRecycler);
        wicketsRecycler = rootView.findViewById(R.id.wicketsRecycler);
        extrasText = rootView.findViewById(R.id.extraRuns);
        totalText = rootView.findViewById(R.id.totalRuns);
        yetToBatText = rootView.findViewById(R.id.yetToBat);
        yetToBatCard = rootView.findViewById(R.id.yetToBatLayout);
        fallOfWicketsLayout = rootView.findViewById(R.id.fall0fWicketLayout);
        contentApi = new EspnCricinfoClient(getContext());
        mainLayout = rootView.findViewById(R.id.mainLayout);
        progressView = rootView.findViewById(R.id.progress);
        matchId = requireActivity().getIntent().getIntExtra("matchId", 0);
        seriesId = requireActivity().getIntent().getIntExtra("seriesId", 0);
        contentApi.fetchScorecard(scorecardCallback, seriesId, matchId);
        // Started after the first request is queued, and stored in the field so onDestroy can
        // cancel it.
        timer = new FirstInningRefreshTimer(this, 5000, 1000);
        timer.start();
        return rootView;
    }

    public final ScorecardCallback scorecardCallback = new ScorecardCallback() {

        @Override
        public void onSuccess(ScorecardContentModel responseModel) {
            yetToBatNames.clear();
            // An answer with no innings changes nothing, so the first view keeps its progress
            // animation until an answer that has an innings arrives.
            if (responseModel.content.scorecard.innings.size() > 0) {
                try {
                    ArrayList<InningBatsman> batted = new ArrayList<>();
                    for (int i = 0; i < responseModel.content.scorecard.innings.get(0).inningBatsmen.size(); i++) {
                        if (!responseModel.content.scorecard.innings.get(0).inningBatsmen.get(i).battedType.equals("DNB")) {
                            batted.add(responseModel.content.scorecard.innings.get(0).inningBatsmen.get(i));
                        }
                    }
                    batsmenAdapter = new ScorecardBatsmenAdapter(getContext(), batted);
                    bowlersAdapter = new BowlingScorecardAdapter(getContext(), responseModel.content.scorecard.innings.get(0).inningBowlers);
                    ArrayList<InningBatsman> dismissed = new ArrayList<>();
                    for (int i = 0; i < responseModel.content.scorecard.innings.get(0).inningBatsmen.size(); i++) {
                        // Only entries with a non-null dismissalBatsman feed the fall-of-wicket
                        // list, which is then sorted by InningBatsman.wicketComparator.
                        if (responseModel.content.scorecard.innings.get(0).inningBatsmen.get(i).dismissalBatsman != null) {
                            dismissed.add(responseModel.content.scorecard.innings.get(0).inningBatsmen.get(i));
                        }
                        // This uses a different test than the batsmen list: "DNB" entries land
                        // here and not there, "yes" entries land there and not here, and an entry
                        // with any other battedType lands in both.
                        if (!responseModel.content.scorecard.innings.get(0).inningBatsmen.get(i).battedType.equals("yes")) {
                            yetToBatNames.add(responseModel.content.scorecard.innings.get(0).inningBatsmen.get(i).player.name);
                        }
                    }
                    Collections.sort(dismissed, InningBatsman.wicketComparator);
                    wicketsAdapter = new FallOfWicketAdapter(getContext(), dismissed);
                    // Hidden while no wicket has fallen, and shown again once a refresh brings one.
                    if (responseModel.content.scorecard.innings.get(0).inningFallOfWickets.size() < 1) {
                        fallOfWicketsLayout.setVisibility(View.GONE);
                    } else {
                        fallOfWicketsLayout.setVisibility(View.VISIBLE);
                    }
                    // Both calls read the adapters and yetToBatNames prepared above, so they must
                    // follow the loops.
                    showScorecard();
                    showYetToBat();
                    extrasText.setText(String.valueOf(responseModel.content.scorecard.innings.get(0).extras));
                    // Formats the total as runs/wickets(overs), so runs 145, wickets 6 and overs
                    // 20 give "145/6(20)".
                    totalText.setText(String.valueOf(responseModel.content.scorecard.innings.get(0).runs) + "/" +
                            String.valueOf(responseModel.content.scorecard.innings.get(0).wickets) + "(" +
                            String.valueOf(responseModel.content.scorecard.innings.get(0).overs) + ")");
                } catch (Exception e) {
                    // A failure here leaves in place whatever steps already ran, such as adapters
                    // that were built but not yet shown.
                    Log.d("devlog", e.toString());
                }
            }
        }

        @Override
        public void onError(String error) {
            // Only logs, so the last shown scorecard stays on screen.
            Log.d("devlog", error);
        }
    };

    /**
     * Attaches the adapters from the latest answer and a new LinearLayoutManager to each list,
     * then reveals mainLayout and hides the progress view. It is called after every successful
     * answer, so each refresh replaces the adapters outright.
     */
    public void showScorecard() {
        batsmenRecycler.setAdapter(batsmenAdapter);
        batsmenRecycler.setHasFixedSize(true);
        batsmenRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        bowlersRecycler.setAdapter(bowlersAdapter);
        bowlersRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        bowlersRecycler.setHasFixedSize(true);
        wicketsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        wicketsRecycler.setHasFixedSize(true);
        wicketsRecycler.setAdapter(wicketsAdapter);
        mainLayout.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
    }

    /**
     * Joins the names with each one followed by ". ", so ["A", "B"] gives "A. B. "; with no names
     * the card is hidden and the text is set to empty.
     */
    public void showYetToBat() {
        String yetToBatString = "";
        if (yetToBatNames.size() < 1) {
            yetToBatCard.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < yetToBatNames.size(); i++) {
                yetToBatString = yetToBatString + yetToBatNames.get(i) + ". ";
            }
        }
        yetToBatText.setText(yetToBatString);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the timer held in the field when the fragment itself is destroyed, not when its
        // view is.
        timer.cancel();
    }
}
