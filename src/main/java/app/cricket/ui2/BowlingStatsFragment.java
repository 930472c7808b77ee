/*
 * Shows a player's bowling career figures in four groups of twelve text views, read from the
 * player data that EspnCricinfoClient fetches. onCreateView inflates the layout, binds all 48
 * views plus a progress animation and the content layout, and only then starts the fetch with the
 * statsCallback field, passing the playerId extra of the hosting activity's intent. When the
 * response arrives, onSuccess walks the career stats list and routes each BOWLING entry to one
 * group by its cl value. The content layout is shown and the progress hidden only once that walk
 * finishes without an exception.
 */
package app.cricket.ui2;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.espnapi.PlayerDataResponseModel;
import com.belmeria.nepalcricket.miscellaneous.EspnCricinfoClient;

import callbacks.PlayerCallback;

public class BowlingStatsFragment extends Fragment {

    /**
     * Twelve views per format, in the groups named test, odi, t20 and t20I. Each group is written
     * by exactly one branch of onSuccess. A view whose branch never matches is not touched
     * anywhere in this class, so it keeps the text from the layout.
     */
    public TextView testMatch, testInnings, testBalls, testWickets, testEconomy, testAverage, test5Wickets, test10Wickets, test4Wickets, testBest, testRuns, testSR, odiMatch;
    public TextView odiInnings, odiBalls, odiWickets, odiEconomy, odiAverage, odi5Wickets, odi10Wickets, odi4Wickets, odiBest, odiRuns, odiSR;
    public TextView t20Match, t20Innings, t20Balls, t20Wickets, t20Economy, t20Average, t205Wickets, t204Wickets, t2010Wickets, t20Best, t20Runs, t20SR;
    public TextView t20IMatch, t20IInnings, t20IBalls, t20IWickets, t20IEconomy, t20IAverage, t20I5Wickets, t20I4Wickets, t20I10Wickets, t20IBest, t20IRuns, t20ISR;

    /**
     * Visible while loading. onSuccess hides it in the same step that makes mainLayout visible,
     * and nothing else in this class changes either view.
     */
    public LottieAnimationView progress;
    public LinearLayout mainLayout;
    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is inflated without attaching it to container, because the fragment attaches
        // the returned view itself. Every findViewById below searches this root.
        View rootView = inflater.inflate(R.layout.fragment_player_bowling, container, false);

        // Bindings are grouped by statistic rather than by format, and their order among
        // themselves does not matter. All of them must finish before the fetch below starts,
        // because onSuccess writes straight into these fields.
        testMatch = rootView.findViewById(R.id.testMatch);
        odiMatch = rootView.findViewById(R.id.odiMatch);
        t20Match = rootView.findViewById(R.id.t20Match);
        t20IMatch = rootView.findViewById(R.id.t20IMatch);

        testInnings = rootView.findViewById(R.id.testInnings);
        odiInnings = rootView.findViewById(R.id.odiInnings);
        t20Innings = rootView.findViewById(R.id.t20Innings);
        t20IInnings = rootView.findViewById(R.id.t20IInnings);

        testBalls = rootView.findViewById(R.id.testBalls);
        odiBalls = rootView.findViewById(R.id.odiBalls);
        t20Balls = rootView.findViewById(R.id.t20Balls);
        t20IBalls = rootView.findViewById(R.id.t20IBalls);

        testWickets = rootView.findViewById(R.id.testWickets);
        odiWickets = rootView.findViewById(R.id.odiWickets);
        t20Wickets = rootView.findViewById(R.id.t20Wickets);
        t20IWickets = rootView.findViewById(R.id.t20IWickets);

        testEconomy = rootView.findViewById(R.id.testEconomy);
        odiEconomy = rootView.findViewById(R.id.odiEconomy);
        t20Economy = rootView.findViewById(R.id.t20Economy);
        t20IEconomy = rootView.findViewById(R.id.t20IEconomy);

        testAverage = rootView.findViewById(R.id.testAverage);
        t20Average = rootView.findViewById(R.id.t20Average);
        t20IAverage = rootView.findViewById(R.id.t20IAverage);
        odiAverage = rootView.findViewById(R.id.odiAverage);

        test5Wickets = rootView.findViewById(R.id.test5Wickets);
        odi5Wickets = rootView.findViewById(R.id.odi5Wickets);
        t205Wickets = rootView.findViewById(R.id.t205Wickets);
        t20I5Wickets = rootView.findViewById(R.id.t20I5Wickets);

        test4Wickets = rootView.findViewById(R.id.test4Wickets);
        odi4Wickets = rootView.findViewById(R.id.odi4Wickets);
        t204Wickets = rootView.findViewById(R.id.t204Wickets);
        t20I4Wickets = rootView.findViewById(R.id.t20I4Wickets);

        test10Wickets = rootView.findViewById(R.id.test10Wickets);
        odi10Wickets = rootView.findViewById(R.id.odi10Wickets);
        t2010Wickets = rootView.findViewById(R.id.t2010Wickets);
        t20I10Wickets = rootView.findViewById(R.id.t20I10Wickets);

        testBest = rootView.findViewById(R.id.testBest);
        odiBest = rootView.findViewById(R.id.odiBest);
        t20Best = rootView.findViewById(R.id.t20Best);
        t20IBest = rootView.findViewById(R.id.t20IBest);
        testRuns = rootView.findViewById(R.id.testRuns);
        odiRuns = rootView.findViewById(R.id.odiRuns);
        t20Runs = rootView.findViewById(R.id.t20Runs);
        t20IRuns = rootView.findViewById(R.id.t20IRuns);
        testSR = rootView.findViewById(R.id.testSR);
        odiSR = rootView.findViewById(R.id.odiSR);
        t20SR = rootView.findViewById(R.id.t20SR);
        t20ISR = rootView.findViewById(R.id.t20ISR);

        progress = rootView.findViewById(R.id.progress);
        mainLayout = rootView.findViewById(R.id.mainLayout);

        // A new client is created on each onCreateView, so recreating the view sends a fresh
        // request.
        EspnCricinfoClient espnCricinfoClient =
                new EspnCricinfoClient(requireContext());
        // getIntExtra returns 0 when the activity's intent has no playerId extra, so the request
        // is then made with id 0. statsCallback is a final field set at construction, so it
        // already exists when it is handed over here.
        espnCricinfoClient.fetchPlayerData(statsCallback, requireActivity().getIntent().getIntExtra("playerId", 0));

        return rootView;
    }

    /**
     * Only onSuccess updates the screen. onError does nothing, so on that path the progress view stays
     * up.
     */
    public final PlayerCallback statsCallback = new PlayerCallback() {
        @SuppressLint("SetTextI18n")
        @Override
        public void onError(String error) {
        }

        // Scans every entry of content.careerAverages.stats. An entry is shown only if its type is
        // BOWLING and its cl is 1, 6, 3 or 2, and cl alone picks the group: 1 test, 6 t20, 3 t20I,
        // 2 odi. For example, a list with a BOWLING entry at cl 2 and a BATTING entry at cl 2
        // fills only the odi views. The test, t20 and t20I views then keep their layout text.
        @Override
        public void onSuccess(PlayerDataResponseModel playerDataResponseModel) {
            // One try covers the whole walk, so an exception, such as a null on the
            // content.careerAverages.stats path or a null type, stops the walk at that entry.
            // Views already written keep their new text, and the rest stay as they were.
            try {
                // Entries are handled independently, with get(i) called again for every field. A
                // second BOWLING entry with the same cl therefore overwrites the figures written
                // for the first one.
                for (int i = 0; i < playerDataResponseModel.content.careerAverages.stats.size(); i++) {
                    // The cl test and the type test are repeated in every branch. equals is called
                    // on type, so the value must match the literal BOWLING exactly, including
                    // case.
                    if (playerDataResponseModel.content.careerAverages.stats.get(i).cl == 1 && playerDataResponseModel.content.careerAverages.stats.get(i).type.equals("BOWLING")) {

                        // Each value passes through String.valueOf with no formatting here. The
                        // field-to-view pairing is the same in all four branches; for example, fw
                        // goes to the 5Wickets view, fwk to 4Wickets and tw to 10Wickets.
                        testMatch.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).mt));
                        testInnings.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).in));
                        testBalls.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).bl));
                        testWickets.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).wk));
                        testEconomy.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).bwe));
                        testAverage.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).avg));
                        test5Wickets.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).fw));
                        test4Wickets.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).fwk));
                        test10Wickets.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).tw));
                        testBest.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).bbi));
                        testSR.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).sr));
                        testRuns.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).rn));

                    } else if (playerDataResponseModel.content.careerAverages.stats.get(i).cl == 6 && playerDataResponseModel.content.careerAverages.stats.get(i).type.equals("BOWLING")) {
                        // cl 6 fills the group named t20. This group is separate from the t20I
                        // group that cl 3 fills.
                        t20Match.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).mt));
                        t20Innings.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).in));
                        t20Balls.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).bl));
                        t20Wickets.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).wk));
                        t20Economy.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).bwe));
                        t20Average.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).avg));
                        t205Wickets.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).fw));
                        t204Wickets.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).fwk));
                        t2010Wickets.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).tw));
                        t20Best.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).bbi));
                        t20SR.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).sr));
                        t20Runs.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).rn));
                    } else if (playerDataResponseModel.content.careerAverages.stats.get(i).cl == 3 && playerDataResponseModel.content.careerAverages.stats.get(i).type.equals("BOWLING")) {
                        // cl 3 fills the group named t20I.
                        t20IMatch.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).mt));
                        t20IInnings.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).in));
                        t20IBalls.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).bl));
                        t20IWickets.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).wk));
                        t20IEconomy.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).bwe));
                        t20IAverage.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).avg));
                        t20I5Wickets.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).fw));
                        t20I4Wickets.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).fwk));
                        t20I10Wickets.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).tw));
                        t20IBest.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).bbi));
                        t20ISR.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).sr));
                        t20IRuns.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).rn));
                    } else if (playerDataResponseModel.content.careerAverages.stats.get(i).cl == 2 && playerDataResponseModel.content.careerAverages.stats.get(i).type.equals("BOWLING")) {

                        // cl 2 fills the odi group. This branch writes runs before SR, which only
                        // swaps two independent setText calls.
                        odiMatch.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).mt));
                        odiInnings.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).in));
                        odiBalls.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).bl));
                        odiWickets.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).wk));
                        odiEconomy.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).bwe));
                        odiAverage.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).avg));
                        odi5Wickets.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).fw));
                        odi4Wickets.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).fwk));
                        odi10Wickets.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).tw));
                        odiBest.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).bbi));
                        odiRuns.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).rn));
                        odiSR.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).sr));
                    }
                }
                // Reached only when the loop ends normally. With an empty stats list the content
                // still appears, and every view holds its layout text.
                mainLayout.setVisibility(View.VISIBLE);
                progress.setVisibility(View.GONE);
            } catch (Exception e) {
                // On this path the two visibility calls above are skipped. The content layout
                // stays hidden and the progress view stays visible.
                Log.d("jdoe", e.getLocalizedMessage());
            }
        }
    };
}
