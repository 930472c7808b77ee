/*
 * Shows a player's career batting figures in four rows of text views, one row each for test, odi,
 * t20 and t20i. onCreateView inflates the layout and binds every view into a public field. It then
 * asks a new client to fetch the player's data with statsCallback, passing the player id from the
 * hosting activity's intent. When the data arrives, onSuccess copies twelve values from each
 * matching stats entry into the bound views, and only then swaps the progress animation for the
 * content layout. The callback depends on onCreateView having run first, because it writes to
 * fields that stay null until the views are bound.
 */
package app.cricket.ui2;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import callbacks.PlayerCallback;

import com.airbnb.lottie.LottieAnimationView;
import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.espnapi.PlayerDataResponseModel;
import com.belmeria.nepalcricket.miscellaneous.EspnCricinfoClient;

/**
 * Keeps no copy of the fetched model: the figures live only as text in the bound views, and every
 * call to onCreateView issues a fresh fetch.
 */
public class PlayerBattingFragment extends Fragment {
    /**
     * Each TextView field holds one cell of the batting table. The prefix picks the row (test,
     * odi, t20, t20i) and the rest picks the figure. onCreateView assigns all of them before the
     * fetch starts, so none is null when a result is delivered.
     */
    public TextView testMatches;
    public TextView testInnings;
    public TextView testBalls;
    public TextView testFifties;
    public TextView testHundreds;
    public TextView testHighScore;
    public TextView testAverage;
    public TextView testRuns;
    public TextView testStrikeRate;
    public TextView testFours;
    public TextView testSixes;
    public TextView testNotOuts;
    public TextView odiAverage;
    public TextView odiMatches;
    public TextView odiInnings;
    public TextView odiBalls;
    public TextView odiFifties;
    public TextView odiHundreds;
    public TextView odiHighScore;
    public TextView odiRuns;
    public TextView odiStrikeRate;
    public TextView odiFours;
    public TextView odiSixes;
    public TextView odiNotOuts;
    public TextView t20Matches;
    public TextView t20Innings;
    public TextView t20Balls;
    public TextView t20Fifties;
    public TextView t20Hundreds;
    public TextView t20HighScore;
    public TextView t20Average;
    public TextView t20Runs;
    public TextView t20StrikeRate;
    public TextView t20Fours;
    public TextView t20Sixes;
    public TextView t20NotOuts;
    public TextView t20iMatches;
    public TextView t20iInnings;
    public TextView t20iBalls;
    public TextView t20iFifties;
    public TextView t20iHundreds;
    public TextView t20iHighScore;
    public TextView t20iAverage;
    public TextView t20iRuns;
    public TextView t20iStrikeRate;
    public TextView t20iFours;
    public TextView t20iSixes;
    public TextView t20iNotOuts;
    /**
     * Shown while the request is pending; onSuccess hides it after every row has been filled.
     */
    public LottieAnimationView progressAnimation;
    /**
     * Made visible only after the whole loop in onSuccess finishes without throwing, so a result
     * that fails to process leaves it as the layout defines it.
     */
    public LinearLayout contentLayout;

    /**
     * Kept in a final field so the same instance is handed to the client from onCreateView.
     */
    public final PlayerCallback statsCallback = new PlayerCallback() {
        @Override
        public void onError(String error) {

        }

        @Override
        public void onSuccess(PlayerDataResponseModel playerDataResponseModel) {
            // Everything runs inside one try. A null content, careerAverages, stats list or type,
            // or a view that was never bound, throws and aborts the remaining entries and the
            // visibility switch.
            try {
                // Walks every entry of the stats list in order. An empty list fills nothing, but
                // the content is still revealed showing the layout's own texts.
                for (int i = 0; i < playerDataResponseModel.content.careerAverages.stats.size(); i++) {
                    // The branches pick a row by cl alone: 1 fills the test views, 6 the t20
                    // views, 3 the t20i views and 2 the odi views. Entries whose type is not
                    // exactly "BATTING" (a case-sensitive equals), or whose cl is none of these
                    // four, are skipped. If two batting entries share a cl value, the later one in
                    // the list overwrites the earlier one, so the last wins.
                    if (playerDataResponseModel.content.careerAverages.stats.get(i).cl == 1 && playerDataResponseModel.content.careerAverages.stats.get(i).type.equals("BATTING")) {
                        // String.valueOf shows each value exactly as parsed, with no rounding or
                        // formatting. For example, an avg held as the double 34.5 appears as
                        // "34.5", and a null object field appears as "null".
                        testMatches.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).mt));
                        testInnings.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).in));
                        testBalls.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).bl));
                        testFifties.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).ft));
                        testHundreds.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).hn));
                        testAverage.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).avg));
                        testFours.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).fo));
                        testSixes.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).si));
                        testNotOuts.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).no));
                        testHighScore.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).hs));
                        testStrikeRate.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).sr));
                        testRuns.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).rn));
                    } else if (playerDataResponseModel.content.careerAverages.stats.get(i).cl == 6 && playerDataResponseModel.content.careerAverages.stats.get(i).type.equals("BATTING")) {
                        // Same twelve assignments as the test branch, aimed at the t20 views. The
                        // field-to-view pairing (mt to matches, in to innings, bl to balls, ft to
                        // fifties, hn to hundreds and so on) must stay identical across all four
                        // branches.
                        t20Matches.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).mt));
                        t20Innings.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).in));
                        t20Balls.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).bl));
                        t20Fifties.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).ft));
                        t20Hundreds.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).hn));
                        t20Average.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).avg));
                        t20Fours.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).fo));
                        t20Sixes.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).si));
                        t20NotOuts.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).no));
                        t20HighScore.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).hs));
                        t20StrikeRate.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).sr));
                        t20Runs.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).rn));
                    } else if (playerDataResponseModel.content.careerAverages.stats.get(i).cl == 3 && playerDataResponseModel.content.careerAverages.stats.get(i).type.equals("BATTING")) {
                        // t20i row, selected by cl 3; it writes the same twelve kinds of view as
                        // the other branches.
                        t20iMatches.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).mt));
                        t20iInnings.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).in));
                        t20iBalls.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).bl));
                        t20iFifties.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).ft));
                        t20iHundreds.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).hn));
                        t20iAverage.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).avg));
                        t20iFours.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).fo));
                        t20iSixes.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).si));
                        t20iNotOuts.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).no));
                        t20iHighScore.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).hs));
                        t20iStrikeRate.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).sr));
                        t20iRuns.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).rn));
                    } else if (playerDataResponseModel.content.careerAverages.stats.get(i).cl == 2 && playerDataResponseModel.content.careerAverages.stats.get(i).type.equals("BATTING")) {
                        // odi row, selected by cl 2. The assignments come in a different order
                        // here, which has no effect because each one writes a different view.
                        odiMatches.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).mt));
                        odiInnings.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).in));
                        odiBalls.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).bl));
                        odiFifties.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).ft));
                        odiHundreds.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).hn));
                        odiAverage.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).avg));
                        odiNotOuts.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).no));
                        odiHighScore.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).hs));
                        odiStrikeRate.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).sr));
                        odiRuns.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).rn));
                        odiFours.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).fo));
                        odiSixes.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).si));
                    }
                }
                // Reached only when every entry was processed without an exception. Both
                // visibility calls must stay after the loop so the table is revealed only once it
                // is complete.
                contentLayout.setVisibility(View.VISIBLE);
                progressAnimation.setVisibility(View.GONE);
            } catch (Exception e) {
                // Only the exception's message is logged and nothing is shown to the user, so the
                // progress animation stays on screen and the content keeps its layout visibility.
                Log.d("jdoe", e.getMessage());
            }
        }
    };

    /**
     * Binds the views, then starts the fetch. This order matters because the callback writes to
     * these fields, and they must be assigned before any result can arrive.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager adds the returned view to
        // the container itself.
        View view = inflater.inflate(R.layout.fragment_player_batting, container, false);
        // Each lookup pairs a field with an id in the inflated layout. The t20i ids use a capital
        // I (t20IMatch), and high score and strike rate use the short ids ending in Hs and SR. A
        // field whose id is absent stays null and makes onSuccess throw.
        testMatches = view.findViewById(R.id.testMatch);
        odiMatches = view.findViewById(R.id.odiMatch);
        t20Matches = view.findViewById(R.id.t20Match);
        t20iMatches = view.findViewById(R.id.t20IMatch);
        testInnings = view.findViewById(R.id.testInnings);
        odiInnings = view.findViewById(R.id.odiInnings);
        t20Innings = view.findViewById(R.id.t20Innings);
        t20iInnings = view.findViewById(R.id.t20IInnings);
        testBalls = view.findViewById(R.id.testBalls);
        odiBalls = view.findViewById(R.id.odiBalls);
        t20Balls = view.findViewById(R.id.t20Balls);
        t20iBalls = view.findViewById(R.id.t20IBalls);
        testSixes = view.findViewById(R.id.testSixes);
        odiSixes = view.findViewById(R.id.odiSixes);
        t20Sixes = view.findViewById(R.id.t20Sixes);
        t20iSixes = view.findViewById(R.id.t20ISixes);
        testFours = view.findViewById(R.id.testFours);
        odiFours = view.findViewById(R.id.odiFours);
        t20Fours = view.findViewById(R.id.t20Fours);
        t20iFours = view.findViewById(R.id.t20IFours);
        testAverage = view.findViewById(R.id.testAverage);
        t20Average = view.findViewById(R.id.t20Average);
        t20iAverage = view.findViewById(R.id.t20IAverage);
        odiAverage = view.findViewById(R.id.odiAverage);
        testFifties = view.findViewById(R.id.testFifty);
        odiFifties = view.findViewById(R.id.odiFifty);
        t20Fifties = view.findViewById(R.id.t20Fifty);
        t20iFifties = view.findViewById(R.id.t20IFifty);
        testHundreds = view.findViewById(R.id.testHundred);
        odiHundreds = view.findViewById(R.id.odiHundred);
        t20Hundreds = view.findViewById(R.id.t20Hundred);
        t20iHundreds = view.findViewById(R.id.t20IHundred);
        testNotOuts = view.findViewById(R.id.testNotOuts);
        odiNotOuts = view.findViewById(R.id.odiNotOuts);
        t20NotOuts = view.findViewById(R.id.t20NotOuts);
        t20iNotOuts = view.findViewById(R.id.t20INotOuts);
        testHighScore = view.findViewById(R.id.testHs);
        odiHighScore = view.findViewById(R.id.odiHs);
        t20HighScore = view.findViewById(R.id.t20Hs);
        t20iHighScore = view.findViewById(R.id.t20IHs);
        testRuns = view.findViewById(R.id.testRuns);
        odiRuns = view.findViewById(R.id.odiRuns);
        t20Runs = view.findViewById(R.id.t20Runs);
        t20iRuns = view.findViewById(R.id.t20IRuns);
        testStrikeRate = view.findViewById(R.id.testSR);
        odiStrikeRate = view.findViewById(R.id.odiSR);
        t20StrikeRate = view.findViewById(R.id.t20SR);
        t20iStrikeRate = view.findViewById(R.id.t20ISR);
        contentLayout = view.findViewById(R.id.mainLayout);
        progressAnimation = view.findViewById(R.id.progress);
        // Reads the intent extra "playerId", which defaults to 0 when the extra is absent, and
        // passes it with statsCallback to a client built on the fragment's context. requireContext
        // and requireActivity throw IllegalStateException if the fragment is not attached.
        new EspnCricinfoClient(requireContext()).fetchPlayerData(statsCallback, requireActivity().getIntent().getIntExtra("playerId", 0));

        // Until onSuccess runs, the returned view shows the progress animation and the layout's
        // placeholder texts.
        return view;

    }
}
