/*
 * Lists matches in one list, merged from two client requests issued in onCreateView: a team
 * schedule and a set of match results. Both callbacks append into the shared matches list and use
 * addedMatchIds to skip any objectId already added, so whichever answer arrives second only adds
 * what is new. After each answer the whole merged list is re-sorted and a fresh MatchListAdapter
 * is bound. The results answer is filtered by format and by the "type" intent extra, while the
 * schedule answer is taken whole.
 */
package app.cricket.ui2;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.espnapi.Match;
import com.belmeria.nepalcricket.espnapi.MatchesContentModel;
import com.belmeria.nepalcricket.miscellaneous.EspnCricinfoClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import app.cricket.ui.MatchListAdapter;
import callbacks.MatchesCallback;
import utils.TimeHelper;

public class CompletedFixturesFragment extends Fragment {
    public RecyclerView matchesRecycler;
    public TimeHelper dateFormatter;
    public LottieAnimationView progressView;
    public MatchListAdapter matchAdapter;
    /**
     * Holds the objectId values already in matches and is shared by both callbacks, so a match
     * returned by both requests is listed once.
     */
    public ArrayList<Integer> addedMatchIds = new ArrayList<>();
    public LinearLayout emptyLayout;
    public EspnCricinfoClient matchApi;
    public ArrayList<Match> matches = new ArrayList<>();
    /**
     * Set to the activity's "type" extra, or to "all" when that extra is absent; resultsCallback
     * adds matches only for "all" or "domestic", so any other value contributes nothing from the
     * results request.
     */
    public String matchType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_completed_fixtures, container, false);
        emptyLayout = rootView.findViewById(R.id.liveNotAvailable);
        matchesRecycler = rootView.findViewById(R.id.recyclerView);
        dateFormatter = new TimeHelper(requireContext());
        progressView = rootView.findViewById(R.id.progress);
        matchApi = new EspnCricinfoClient(requireContext());
        // Any exception while reading the extra is swallowed, which leaves matchType at its
        // default.
        try {
            if (requireActivity().getIntent().getStringExtra("type") != null) {
                matchType = requireActivity().getIntent().getStringExtra("type");
            } else {
                matchType = "all";
            }
        } catch (Exception e) {

        }
        // Both requests go out together and share the fields above, and this code sets no order
        // between their callbacks.
        matchApi.fetchTeamSchedule(scheduleCallback, false);
        matchApi.fetchMatchResults(resultsCallback);
        return rootView;
    }

    public final MatchesCallback scheduleCallback = new MatchesCallback() {

        @Override
        public void onSuccess(MatchesContentModel responseModel) {
            try {
                for (int i = 0; i < responseModel.getContent().matches.size(); i++) {
                    if (!addedMatchIds.contains(responseModel.getContent().matches.get(i).objectId)) {
                        matches.add(responseModel.getContent().matches.get(i));
                        addedMatchIds.add(responseModel.getContent().matches.get(i).objectId);
                    }
                }
                // Orders by dateFormatter.millisUntil(startTime) from largest to smallest because
                // o2 is compared before o1: values 100 for o1 and 300 for o2 make
                // Long.compare(300, 100) return 1, which places o2 first.
                Comparator<Match> startTimeComparator = new Comparator<Match>() {
                    @Override
                    public int compare(Match o1, Match o2) {
                        String firstMillis = String.valueOf(dateFormatter.millisUntil(o1.startTime));
                        return Long.compare(Long.parseLong(String.valueOf(dateFormatter.millisUntil(o2.startTime))), Long.parseLong(firstMillis));
                    }
                };
                // An empty list leaves emptyLayout unchanged here. Only resultsCallback shows it.
                if (matches.size() > 0) {
                    Collections.sort(matches, startTimeComparator);
                    matchAdapter = new MatchListAdapter(getContext(), matches);
                    matchesRecycler.setAdapter(matchAdapter);
                    matchesRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                    emptyLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                Log.d("devlog", "lll" + e.getLocalizedMessage());
            }
            // Runs whether or not the try block threw, so the spinner hides even after a parse
            // failure.
            progressView.setVisibility(View.INVISIBLE);
        }

        // Does nothing, so the list and progress view stay as they are.
        @Override
        public void onError(String error) {

        }
    };

    public final MatchesCallback resultsCallback = new MatchesCallback() {

        @Override
        public void onSuccess(MatchesContentModel responseModel) {
            try {
                for (int i = 0; i < responseModel.getContent().matches.size(); i++) {
                    // Matches whose format is "TEST" are dropped before the type filter, and every
                    // other format goes on to it.
                    if (!responseModel.getContent().matches.get(i).format.equals("TEST")) {
                        if (matchType.equals("all")) {
                            if (!addedMatchIds.contains(responseModel.getContent().matches.get(i).objectId)) {
                                matches.add(responseModel.getContent().matches.get(i));
                                addedMatchIds.add(responseModel.getContent().matches.get(i).objectId);
                            }
                        } else if (matchType.equals("domestic")) {
                            // A match counts as domestic when any of these five names contains
                            // "nepal" in lower case; the checks stop at the first hit, so
                            // teams.get(1) is read only when the first four fail, and any
                            // exception ends the loop through the catch below.
                            if (responseModel.getContent().matches.get(i).series.alternateName.toLowerCase().contains("nepal")
                                    || responseModel.getContent().matches.get(i).ground.country.name.toLowerCase().contains("nepal")
                                    || responseModel.getContent().matches.get(i).teams.get(0).team.name.toLowerCase().contains("nepal")
                                    || responseModel.getContent().matches.get(i).teams.get(0).team.slug.toLowerCase().contains("nepal")
                                    || responseModel.getContent().matches.get(i).teams.get(1).team.name.toLowerCase().contains("nepal")) {
                                if (!addedMatchIds.contains(responseModel.getContent().matches.get(i).objectId)) {
                                    matches.add(responseModel.getContent().matches.get(i));
                                    addedMatchIds.add(responseModel.getContent().matches.get(i).objectId);
                                }
                            }
                        }
                    }
                }
                Comparator<Match> startTimeComparator = new Comparator<Match>() {
                    @Override
                    public int compare(Match o1, Match o2) {
                        String firstMillis = String.valueOf(dateFormatter.millisUntil(o1.startTime));
                        return Long.compare(Long.parseLong(String.valueOf(dateFormatter.millisUntil(o2.startTime))), Long.parseLong(firstMillis));
                    }
                };
                if (matches.size() > 0) {
                    Collections.sort(matches, startTimeComparator);
                    matchAdapter = new MatchListAdapter(getContext(), matches);
                    matchesRecycler.setAdapter(matchAdapter);
                    matchesRecycler.setHasFixedSize(true);
                    matchesRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                } else {
                    // Shown when the merged list is still empty at this point; a later schedule
                    // answer with matches hides it again through the GONE call in
                    // scheduleCallback.
                    emptyLayout.setVisibility(View.VISIBLE);
                }
                // This sits inside the try, so the spinner stays up if this callback throws,
                // unlike scheduleCallback, which hides it in every case.
                progressView.setVisibility(View.GONE);
            } catch (Exception e) {

            }
        }

        // Does nothing, so the progress view and the empty view keep their current state.
        @Override
        public void onError(String error) {

        }
    };
}
