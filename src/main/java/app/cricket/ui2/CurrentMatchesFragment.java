/*
 * Shows the matches now in progress as a list and refreshes it about every ten seconds.
 * onCreateView asks the repository for current matches with currentMatchesCallback, and
 * MatchListRefreshTimer repeats that same call. Every refresh therefore runs through one onSuccess
 * that clears and refills the shared matches list, sorts it and builds a new adapter. Which
 * matches are kept depends on matchType, read from the activity intent. For "all", a scorecard
 * fetch also starts for each kept match, and scorecardCallback appends each result to scorecards.
 */
package app.cricket.ui2;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.espnapi.CurrentMatchesContentModel;
import com.belmeria.nepalcricket.espnapi.Match;
import com.belmeria.nepalcricket.espnapi.ScorecardContentModel;
import com.belmeria.nepalcricket.miscellaneous.EspnCricinfoClient;

import callbacks.CurrentMatchesCallback;
import callbacks.ScorecardCallback;
import app.cricket.ui.UpcomingMatchAdapter2;
import utils.TimeHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class CurrentMatchesFragment extends Fragment {

    public RecyclerView matchList;
    public TimeHelper dateFormatter;
    public String matchType;
    public CountDownTimer refreshTimer;
    public EspnCricinfoClient repository;
    /**
     * Filled by scorecardCallback and never cleared here, so it grows with each refresh that
     * fetches scorecards.
     */
    public ArrayList<ScorecardContentModel> scorecards = new ArrayList<>();
    public LottieAnimationView progress;
    public ArrayList<Match> matches = new ArrayList<>();
    public UpcomingMatchAdapter2 adapter;
    public LinearLayout noMatchesLayout;

    public final CurrentMatchesCallback currentMatchesCallback = new CurrentMatchesCallback() {
        @Override
        public void onSuccess(CurrentMatchesContentModel response) {

            // Cleared first so each response replaces the previous one instead of adding
            // duplicates to it.
            matches.clear();
            for (int i = 0; i < response.matches.size(); i++) {

                // A match is kept only if its stage is "RUNNING", its tossWinnerChoice is 1 or 2,
                // its status is not "Not covered Live" and its state is not "POST"; every other
                // match in the response is dropped before the type filter.
                if (response.matches.get(i).stage.equals("RUNNING") && (response.matches.get(i).tossWinnerChoice == 1 || response.matches.get(i).tossWinnerChoice == 2) && !response.matches.get(i).status.equals("Not covered Live") && !response.matches.get(i).state.equals("POST")) {

                    if (matchType.equals("all")) {
                        matches.add(response.matches.get(i));
                        // Only the "all" branch fetches scorecards; the domestic branch does not.
                        repository.fetchScorecard(scorecardCallback, response.matches.get(i).series.objectId, response.matches.get(i).objectId);
                    } else if (matchType.equals("domestic")) {
                        // A domestic match needs "nepal", ignoring case, in the series alternate
                        // name, the ground's country name or either of the first two team names; a
                        // team named "Nepal" lowercases to "nepal" and passes. A matchType other
                        // than "all" or "domestic" keeps nothing, so the empty layout is shown.
                        if (response.matches.get(i).series.alternateName.toLowerCase().contains("nepal") || response.matches.get(i).ground.country.name.toLowerCase().contains("nepal") || response.matches.get(i).teams.get(0).team.name.toLowerCase().contains("nepal") || response.matches.get(i).teams.get(1).team.name.toLowerCase().contains("nepal")) {
                            matches.add(response.matches.get(i));
                        }
                    }

                }
            }

            // object2 is compared before object1, so the latest start time sorts first. The value
            // from dateFormatter.millisUntil must print as integer text, or parseLong throws.
            Comparator<Match> comparator = new Comparator<Match>() {
                @Override
                public int compare(Match object1, Match object2) {
                    return Long.compare(Long.parseLong(String.valueOf(dateFormatter.millisUntil(object2.startTime))), Long.parseLong(String.valueOf(dateFormatter.millisUntil(object1.startTime))));
                }
            };
            // A new adapter is built on every refresh that finds matches, and the empty layout is
            // hidden. If none are found, the empty layout is shown and the previous adapter stays.
            if (matches.size() > 0) {
                Collections.sort(matches, comparator);
                adapter = new UpcomingMatchAdapter2(getContext(), matches);
                matchList.setAdapter(adapter);
                matchList.setHasFixedSize(true);
                matchList.setLayoutManager(new LinearLayoutManager(getContext()));
                noMatchesLayout.setVisibility(View.GONE);
            } else {
                noMatchesLayout.setVisibility(View.VISIBLE);
            }
            // Reached in both branches, so the progress view hides after the first successful
            // response even when no match qualifies.
            progress.setVisibility(View.GONE);
        }

        // A failed fetch leaves the list, the empty layout and the progress view as they were, and
        // the timer still issues the next fetch.
        @Override
        public void onError(String t) {

        }
    };

    public final ScorecardCallback scorecardCallback = new ScorecardCallback() {
        @Override
        public void onSuccess(ScorecardContentModel scorecard) {
            scorecards.add(scorecard);

        }

        @Override
        public void onError(String t) {

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_in_progress_fragmeknt, container, false);

        progress = view.findViewById(R.id.progress);
        matchList = view.findViewById(R.id.recyclerView);
        repository = new EspnCricinfoClient(requireContext());

        noMatchesLayout = view.findViewById(R.id.liveNotAvailable);

        repository.fetchCurrentMatches(currentMatchesCallback);
        dateFormatter = new TimeHelper(requireContext());
        // The timer ends after 10000 ms and restarts itself, so the list reloads about every 10
        // seconds until onDestroy cancels it.
        refreshTimer = new MatchListRefreshTimer(this, 10000, 5000).start();
        //match filter type, "all" when not given
        try {
            if (requireActivity().getIntent().getStringExtra("type") != null) {
                matchType = requireActivity().getIntent().getStringExtra("type");
            } else {
                matchType = "all";
            }
        } catch (Exception ignored) {

        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels whichever timer is current, because each MatchListRefreshTimer replaces
        // refreshTimer with its successor when it finishes.
        refreshTimer.cancel();
    }
}
