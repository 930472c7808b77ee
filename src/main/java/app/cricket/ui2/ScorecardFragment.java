/*
 * Displays the batting, bowling and fall-of-wicket tables of a match's fourth innings, along with
 * extras, total and the names still to bat. onCreateView binds the views and reads matchId and
 * seriesId from the activity's intent. It then requests the scorecard with scorecardCallback and
 * starts a FourthInningRefreshTimer that holds this fragment. onSuccess builds fresh adapters from
 * innings index 3, after which the static helpers setupRecyclers and showYetToBat read those
 * adapters and the shared yetToBatNames list from the fragment, so they must run after both are
 * set. onDestroy cancels the timer.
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

import callbacks.ScorecardCallback;
import app.cricket.ui.BowlingScorecardAdapter;
import app.cricket.ui.FallOfWicketAdapter;
import app.cricket.ui.ScorecardBatsmenAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.espnapi.InningBatsman;
import com.belmeria.nepalcricket.espnapi.ScorecardContentModel;
import com.belmeria.nepalcricket.miscellaneous.EspnCricinfoClient;

import java.util.ArrayList;
import java.util.Collections;

public class ScorecardFragment extends Fragment {
    public RecyclerView batsmanRecycler;
    public RecyclerView bowlerRecycler;
    public RecyclerView wicketsRecycler;
    public TextView extrasText;
    public TextView totalText;
    public EspnCricinfoClient repository;
    public ScorecardBatsmenAdapter batsmanAdapter;
    public BowlingScorecardAdapter bowlerAdapter;
    public int matchId;
    public FallOfWicketAdapter wicketAdapter;
    /**
     * Shared between onSuccess, which clears and refills it on every result, and showYetToBat,
     * which reads it. Without the clear, repeated results would append duplicate names.
     */
    public ArrayList<String> yetToBatNames = new ArrayList<>();
    public TextView yetToBatText;
    public CardView yetToBatLayout;
    public LinearLayout noScoreLayout;
    public LinearLayout fallOfWicketLayout;
    public LottieAnimationView progressAnimation;
    public NestedScrollView mainScroll;
    /**
     * Stored only so onDestroy can cancel it.
     */
    public CountDownTimer refreshTimer;
    public int seriesId;

    public final ScorecardCallback scorecardCallback = new ScorecardCallback() {
        @Override
        public void onError(String error) {
            Log.d("jdoe", error);
        }

        // Rebuilds the adapters, name list and texts from scratch on each call, so repeated
        // results replace rather than add to what is shown.
        @Override
        public void onSuccess(ScorecardContentModel scorecardContentModel) {
            yetToBatNames.clear();
            // Only a list with at least four innings has an index 3. With three or fewer, the
            // no-score view is shown and the tables are left as they were.
            if (scorecardContentModel.content.scorecard.innings.size() > 3) {
                // Any exception while reading the innings or updating views is swallowed. The
                // scroll view and no-score view then keep their previous visibility, though the
                // progress animation is still hidden below.
                try {
                    ArrayList<InningBatsman> batted = new ArrayList<>();
                    for (int i = 0; i < scorecardContentModel.content.scorecard.innings.get(3).inningBatsmen.size(); i++) {
                        // Only batsmen whose battedType is exactly "DNB" are left out of the
                        // batting table. A null battedType throws and aborts the update.
                        if (!scorecardContentModel.content.scorecard.innings.get(3).inningBatsmen.get(i).battedType.equals("DNB")) {
                            batted.add(scorecardContentModel.content.scorecard.innings.get(3).inningBatsmen.get(i));
                        }
                    }
                    batsmanAdapter = new ScorecardBatsmenAdapter(getContext(), batted);
                    bowlerAdapter = new BowlingScorecardAdapter(getContext(), scorecardContentModel.content.scorecard.innings.get(3).inningBowlers);
                    // A second pass over the same batsmen builds both the fall-of-wicket list and
                    // the yet-to-bat names.
                    ArrayList<InningBatsman> dismissed = new ArrayList<>();
                    for (int i = 0; i < scorecardContentModel.content.scorecard.innings.get(3).inningBatsmen.size(); i++) {
                        // A batsman counts as dismissed when dismissalBatsman is non-null; no
                        // other field is checked.
                        if (scorecardContentModel.content.scorecard.innings.get(3).inningBatsmen.get(i).dismissalBatsman != null)
                            dismissed.add(scorecardContentModel.content.scorecard.innings.get(3).inningBatsmen.get(i));
                        // Any battedType other than exactly "yes" adds the name. So a "DNB" entry
                        // appears here and not in the batting table, while a value that is neither
                        // "yes" nor "DNB" would put the batsman in both.
                        if (!(scorecardContentModel.content.scorecard.innings.get(3).inningBatsmen.get(i).battedType.equals("yes"))) {
                            yetToBatNames.add(scorecardContentModel.content.scorecard.innings.get(3).inningBatsmen.get(i).player.name);
                        }
                    }
                    // The list is sorted in place with InningBatsman.wicketComparator, so the
                    // adapter receives it already ordered.
                    Collections.sort(dismissed, InningBatsman.wicketComparator);
                    wicketAdapter = new FallOfWicketAdapter(getContext(), dismissed);
                    // With no fall-of-wicket entries, the whole section is hidden; a later refresh
                    // with entries shows it again.
                    if (scorecardContentModel.content.scorecard.innings.get(3).inningFallOfWickets.size() < 1) {
                        fallOfWicketLayout.setVisibility(View.GONE);
                    } else {
                        fallOfWicketLayout.setVisibility(View.VISIBLE);
                    }
                    // Must follow the three adapter assignments above, because setupRecyclers
                    // reads the adapter fields from the fragment.
                    setupRecyclers(ScorecardFragment.this);
                    // Runs after the name loop has refilled yetToBatNames.
                    showYetToBat(ScorecardFragment.this);
                    extrasText.setText(String.valueOf(scorecardContentModel.content.scorecard.innings.get(3).extras));
                    // Builds "runs/wickets(overs)" with no spaces; for example, runs 145, wickets
                    // 6 and overs 18.3 give "145/6(18.3)".
                    totalText.setText(String.valueOf(scorecardContentModel.content.scorecard.innings.get(3).runs) + "/" + String.valueOf(scorecardContentModel.content.scorecard.innings.get(3).wickets) + "(" + String.valueOf(scorecardContentModel.content.scorecard.innings.get(3).overs) + ")");
                    // The scroll content is shown, and the no-score view hidden, only at the end
                    // of a fully successful update.
                    mainScroll.setVisibility(View.VISIBLE);
                    noScoreLayout.setVisibility(View.GONE);
                } catch (Exception ignored) {

                }
            } else {
                noScoreLayout.setVisibility(View.VISIBLE);
            }
            // Sits outside the try, so the progress animation disappears whether the innings was
            // shown, missing, or failed to process.
            progressAnimation.setVisibility(View.GONE);
        }
    };

    /**
     * Attaches whatever adapters are in the fragment's fields at call time, and installs a new
     * LinearLayoutManager on each list every time it is called.
     */
    public static void setupRecyclers(ScorecardFragment fragment) {
        fragment.batsmanRecycler.setAdapter(fragment.batsmanAdapter);
        // setHasFixedSize tells RecyclerView that changes in adapter content do not change the
        // list view's own size.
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
     * Puts ". " after each name, so ["A", "B"] gives "A. B. ". With an empty list, the card is
     * hidden and the text is set to an empty string.
     */
    public static void showYetToBat(ScorecardFragment fragment) {
        String yetToBatString = "";
        if (fragment.yetToBatNames.size() < 1) {
            fragment.yetToBatLayout.setVisibility(View.GONE);
        } else {
            // Every name gets the separator, the last one included, so a non-empty result always
            // ends with ". ".
            for (int i = 0; i < fragment.yetToBatNames.size(); i++)
                yetToBatString = yetToBatString + fragment.yetToBatNames.get(i) + ". ";
        }
        fragment.yetToBatText.setText(yetToBatString);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.belmeria.nepalcricket.R.layout.fragment_forth_inning_score_board, container, false);
        batsmanRecycler = view.findViewById(R.id.batsManRecycler);
        bowlerRecycler = view.findViewById(R.id.bowlerRecycler);
        wicketsRecycler = view.findViewById(R.id.wicketsRecycler);
        extrasText = view.findViewById(R.id.extraRuns);
        totalText = view.findViewById(R.id.totalRuns);
        yetToBatText = view.findViewById(R.id.yetToBat);
        yetToBatLayout = view.findViewById(R.id.yetToBatLayout);
        fallOfWicketLayout = view.findViewById(R.id.fall0fWicketLayout);
        repository = new EspnCricinfoClient(getContext());
        mainScroll = view.findViewById(R.id.mainLayout);
        noScoreLayout = view.findViewById(R.id.scoreNotAvailable);
        progressAnimation = view.findViewById(R.id.progress);
        // Both ids default to 0 when the intent lacks the extra. They are passed to fetchScorecard
        // in the order seriesId, matchId.
        matchId = requireActivity().getIntent().getIntExtra("matchId", 0);
        seriesId = requireActivity().getIntent().getIntExtra("seriesId", 0);
        repository.fetchScorecard(scorecardCallback, seriesId, matchId);
        // start() returns the timer itself, so the running instance is the one stored for
        // onDestroy. The timer receives this fragment and the values 5000 and 1000.
        refreshTimer = new FourthInningRefreshTimer(this, 5000L, 1000L).start();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the timer so it delivers no further ticks or finish calls once the fragment is
        // destroyed.
        refreshTimer.cancel();
    }

}
