/*
 * Shows the live state of one match, chosen by the seriesId and matchId intent extras: batsmen,
 * bowlers, the recent-ball timeline, ball commentary and the partnership. onCreateView issues the
 * first fetch, and LiveScoreRefreshTimer2 repeats it about once a second through the same
 * liveScoreCallback. That callback builds a key from both team scores and the last ball number. It
 * redraws only when the key differs from lastUpdateKey, so polls that bring no change rebuild no
 * adapters. onConfigurationChanged picks a grid or list layout for the batsmen and bowlers lists,
 * and the callback also calls it before each redraw.
 */
package app.cricket.ui2;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.espnapi.LiveScoreContentModel;
import com.belmeria.nepalcricket.miscellaneous.EspnCricinfoClient;

import callbacks.LiveScoreCallback;
import app.cricket.ui.BowlerAdapter;
import app.cricket.ui.CommentaryAdapter;
import app.cricket.ui.LiveBatsmenAdapter;
import app.cricket.ui.OverTimelineAdapter;

import java.util.ArrayList;

public class LiveScoreFragment extends Fragment {

    public RecyclerView batsmenList;
    public RecyclerView timelineList;
    public RecyclerView bowlersList;
    public RecyclerView commentaryList;
    public TextView errorStatus;
    public BowlerAdapter bowlersAdapter;
    public OverTimelineAdapter timelineAdapter;
    public CommentaryAdapter commentaryAdapter;
    public LiveBatsmenAdapter batsmenAdapter;
    public CountDownTimer refreshTimer;
    /**
     * Starts empty so the first key computed normally differs from it and triggers a draw.
     */
    public String lastUpdateKey = "";
    public int seriesId;
    public int matchId;
    public String teamOneScore;
    public String teamTwoScore;
    public LottieAnimationView progress;
    public String lastBallNumber;
    public TextView partnershipLabel;
    public LinearLayout noLiveLayout;
    public NestedScrollView mainLayout;

    public EspnCricinfoClient repository;

    public final LiveScoreCallback liveScoreCallback = new LiveScoreCallback() {
        @Override
        public void onSuccess(LiveScoreContentModel liveScoreContentModel) {
            try {

                // A missing score is replaced by the fixed string "33", so a score never enters
                // the key as the text "null".
                if (liveScoreContentModel.match.teams.get(0).score != null) {
                    teamOneScore = liveScoreContentModel.match.teams.get(0).score;
                } else {
                    teamOneScore = "33";
                }

                if (liveScoreContentModel.match.teams.get(1).score != null) {
                    teamTwoScore = liveScoreContentModel.match.teams.get(1).score;
                } else {
                    teamTwoScore = "33";
                }

                // lastBallNumber is set only from the first ball comment. When there are no
                // comments it keeps its previous value, which is null before the first set and
                // then appears as "null" in the key.
                if (liveScoreContentModel.content.recentBallCommentary != null){
                    if(liveScoreContentModel.content.recentBallCommentary.ballComments != null && liveScoreContentModel.content.recentBallCommentary.ballComments.size() > 0){
                        lastBallNumber = String.valueOf(liveScoreContentModel.content.recentBallCommentary.ballComments.get(0).ballNumber);
                    }
                }
                // Plain concatenation with no separator: scores "120/3" and "98/2" with ball
                // number "15" give "120/398/215".
                String updateKey = teamOneScore + teamTwoScore + lastBallNumber;

                // lastUpdateKey is advanced only in the branch that draws the batsmen, so the two
                // status-text branches below run again on every poll.
                if (!lastUpdateKey.equals(updateKey)) {

                    if (liveScoreContentModel.content.livePerformance != null) {

                        // An empty batsmen list shows the match status text in errorStatus and
                        // leaves the lists and the progress view untouched.
                        if(liveScoreContentModel.content.livePerformance.batsmen.size() < 1){
                            // Status text containing the "{MATCH_START_HOURS" token is not shown
                            // as it is; a fixed message replaces it.
                            if (liveScoreContentModel.match.statusText.contains("{MATCH_START_HOURS")) {
                                errorStatus.setText("Match yet to begin");
                            } else {
                                errorStatus.setText(liveScoreContentModel.match.statusText);
                            }

                            errorStatus.setVisibility(View.VISIBLE);
                        }else {

                            // Applies the grid or list layout for the current orientation to the
                            // batsmen and bowlers lists before their adapters are set.
                            onConfigurationChanged(getResources().getConfiguration());
                            String partnerShipScore = liveScoreContentModel.content.supportInfo.liveSummary.partnershipText;

                            // Everything from the first "(" to the end is removed and a prefix is
                            // added, so "45 (32)" becomes "P'ship :45 ". Text without "(" is shown
                            // unchanged and without the prefix.
                            if (partnerShipScore.contains("(")) {
                                partnerShipScore = partnerShipScore.replace(partnerShipScore.substring(partnerShipScore.indexOf("(")), "");
                                partnerShipScore = "P'ship :" + partnerShipScore;
                            }

                            partnershipLabel.setText(partnerShipScore);

                            batsmenAdapter = new LiveBatsmenAdapter(getContext(), liveScoreContentModel.content.livePerformance.batsmen);
                            batsmenList.setAdapter(batsmenAdapter);
                            batsmenList.setHasFixedSize(true);

                            bowlersAdapter = new BowlerAdapter(getContext(), liveScoreContentModel.content.livePerformance.bowlers);
                            bowlersList.setAdapter(bowlersAdapter);
                            bowlersList.setHasFixedSize(true);

                            setupTimelineAdapter(LiveScoreFragment.this, liveScoreContentModel.content.supportInfo.liveSummary.recentBalls);

                            // Reads recentBallCommentary.ballComments directly, so a null
                            // recentBallCommentary throws here and the rest of this block is
                            // skipped.
                            commentaryAdapter = new CommentaryAdapter(getContext(), liveScoreContentModel.content.recentBallCommentary.ballComments);
                            commentaryList.setAdapter(commentaryAdapter);
                            commentaryList.setHasFixedSize(true);

                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
                            // Stacking from the end anchors the commentary to the bottom of the
                            // list.
                            linearLayoutManager.setStackFromEnd(true);
                            commentaryList.setLayoutManager(linearLayoutManager);

                            mainLayout.setVisibility(View.VISIBLE);

                            progress.setVisibility(View.GONE);

                            // Saved only after every view is updated, so an exception above keeps
                            // the old key and the next poll tries the redraw again.
                            lastUpdateKey = updateKey;

                            errorStatus.setVisibility(View.GONE);
                            noLiveLayout.setVisibility(View.GONE);
                        }
                    } else {

                        if (liveScoreContentModel.match.statusText.contains("{MATCH_START_HOURS")) {
                            errorStatus.setText("Match yet to begin");
                        } else {
                            errorStatus.setText(liveScoreContentModel.match.statusText);
                        }

                        // This branch shows the no-live layout but does not itself make
                        // errorStatus visible.
                        noLiveLayout.setVisibility(View.VISIBLE);

                        progress.setVisibility(View.GONE);
                    }


                }
            } catch (Exception e) {
                // Any exception in the update, such as a team list with fewer than two entries, is
                // logged and the screen keeps its previous state.
                Log.d("jordan", "liveScoreFRagment" + e.getLocalizedMessage());

            }
        }

        @Override
        public void onError(String t) {

        }
    };

    /**
     * Static, taking the fragment explicitly. It rebuilds the timeline adapter from recentBalls
     * and lays the timeline out horizontally, and it logs any failure without rethrowing it.
     */
    public static void setupTimelineAdapter(LiveScoreFragment liveScoreFragment, ArrayList recentBalls) {

        try {
            liveScoreFragment.timelineAdapter = new OverTimelineAdapter(liveScoreFragment.getContext(), recentBalls);
            liveScoreFragment.timelineList.setHasFixedSize(true);
            liveScoreFragment.timelineList.setAdapter(liveScoreFragment.timelineAdapter);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(liveScoreFragment.getContext(), RecyclerView.HORIZONTAL, false);
            liveScoreFragment.timelineList.setLayoutManager(linearLayoutManager);
        } catch (Exception e) {

            Log.d("jordan", e.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_score_live, container, false);
        batsmenList = view.findViewById(R.id.batsManRecycler);
        timelineList = view.findViewById(R.id.timelineRecycler);
        bowlersList = view.findViewById(R.id.bowlerRecycler);
        errorStatus = view.findViewById(R.id.errorStatus);
        commentaryList = view.findViewById(R.id.commentaryRecycler);
        mainLayout = view.findViewById(R.id.mainLayout);
        partnershipLabel = view.findViewById(R.id.partnerShipText);
        noLiveLayout = view.findViewById(R.id.liveNotAvailable);
        progress = view.findViewById(R.id.progress);

        repository = new EspnCricinfoClient(getContext());

        //intent extras
        matchId = requireActivity().getIntent().getIntExtra("matchId", 0);
        // Both ids default to 0 when the extras are missing, and that 0 is passed to the fetch
        // unchanged.
        seriesId = requireActivity().getIntent().getIntExtra("seriesId", 0);

        repository.fetchLiveScore(liveScoreCallback, seriesId, matchId);

        try {
            // The timer ends after 1000 ms and restarts itself, so the score is fetched about once
            // a second until onDestroy cancels it.
            refreshTimer = new LiveScoreRefreshTimer2(this, 1000, 1000).start();
        } catch (Exception ignored) {

        }
        return view;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // LiveScoreRefreshTimer2 replaces refreshTimer each cycle, so this cancels the newest
        // timer in the chain.
        refreshTimer.cancel();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // An exception here, such as one from lists that are not yet bound, is swallowed and
        // leaves the layout managers unchanged.
        try {
            //check for orientation
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //Set recycler view with two cells
                batsmenList.setLayoutManager(new GridLayoutManager(getContext(), 2));
                bowlersList.setLayoutManager(new GridLayoutManager(getContext(), 2));
            } else {
                //Set recycler view with one column
                batsmenList.setLayoutManager(new LinearLayoutManager(getContext()));
                bowlersList.setLayoutManager(new LinearLayoutManager(getContext()));
            }
        } catch (Exception ignored) {

        }
    }
}
