/*
 * Lists upcoming fixtures gathered from three requests started in onCreateView: a team schedule,
 * the scheduled matches and the current matches. Each request has its own callback. All three
 * append to the shared matches list and use seenMatchIds to keep one entry per objectId, whichever
 * response arrives first. After each response the whole list is sorted by time until start and
 * handed to a new MatchListAdapter, so the display grows as responses arrive. The "type" intent
 * extra chooses "all" or "domestic" filtering in two callbacks; scheduledCallback ignores it.
 */
package app.cricket.ui2;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cricket.ui.MatchListAdapter;
import callbacks.CurrentMatchesCallback;
import callbacks.MatchesCallback;
import utils.TimeHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.belmeria.nepalcricket.espnapi.CurrentMatchesContentModel;
import com.belmeria.nepalcricket.espnapi.Match;
import com.belmeria.nepalcricket.espnapi.MatchesContentModel;
import com.belmeria.nepalcricket.miscellaneous.EspnCricinfoClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class UpcomingFixturesFragment extends androidx.fragment.app.Fragment {


    public RecyclerView fixturesRecycler;
    public MatchListAdapter fixturesAdapter;
    public EspnCricinfoClient apiClient;
    public LottieAnimationView progressView;
    /**
     * Never cleared, so each sort and each new adapter cover every match collected from all
     * responses so far.
     */
    public ArrayList<Match> matches = new ArrayList<>();
    public LinearLayout noLiveView;
    public TimeHelper dateFormatter;
    /**
     * Only "all" and "domestic" select a filter. Any other value makes matchesCallback and
     * currentMatchesCallback add nothing.
     */
    public String matchType;
    /**
     * Holds the objectIds already in matches. It is checked before every add, so a match reported
     * by more than one request is listed once.
     */
    public ArrayList<Integer> seenMatchIds =new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(com.belmeria.nepalcricket.R.layout.fragment_upcoming_fixtures, container, false);
        noLiveView=view.findViewById(com.belmeria.nepalcricket.R.id.liveNotAvailable);
        fixturesRecycler=view.findViewById(com.belmeria.nepalcricket.R.id.upcomingFixturesRecycler);
        progressView = view.findViewById(com.belmeria.nepalcricket.R.id.progress);
        apiClient = new EspnCricinfoClient(requireContext());
        dateFormatter = new TimeHelper(requireContext());
        try {
            // Nothing here orders the three responses, so each callback dedupes, sorts and
            // rebuilds the adapter on its own.
            apiClient.fetchTeamSchedule(scheduledCallback, true);
            apiClient.fetchScheduledMatches(matchesCallback);
            apiClient.fetchCurrentMatches(currentMatchesCallback);
        } catch (Exception e) {
            Log.d("alex",e.getLocalizedMessage());
        }


        try {
            // A missing "type" extra falls back to "all". If requireActivity throws, the empty
            // catch leaves matchType null.
            matchType = requireActivity().getIntent().getStringExtra("type") != null ? requireActivity().getIntent().getStringExtra("type") : "all";
        } catch (Exception e) {
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Receives the scheduled-matches response and filters it by matchType.
     */
    public final MatchesCallback matchesCallback = new MatchesCallback() {
        @Override
        public void onError(String error) {
            Log.d("alex",error);

        }

        @Override
        public void onSuccess(MatchesContentModel matchesListResponse) {
            try {
                for (int i = 0; i < matchesListResponse.getContent().matches.size(); i++) {
                    // Under "all", TEST-format matches are skipped and every other unseen match is
                    // kept.
                    if (matchType.equals("all")) {
                        if (matchesListResponse.getContent().matches.get(i).format.equals("TEST")) {
                            continue;
                        }
                        if(seenMatchIds.contains(matchesListResponse.getContent().matches.get(i).objectId)){
                            continue;
                        }
                        matches.add(matchesListResponse.getContent().matches.get(i));
                        seenMatchIds.add(matchesListResponse.getContent().matches.get(i).objectId);
                    } else if (matchType.equals("domestic")) {
                        // Under "domestic", a match is kept when any of five lowercased fields
                        // contains "nepal". The fields are series alternateName, ground country
                        // name, first team name, first team slug and second team name. For
                        // example, a ground country of "Nepal" passes on the second test and the
                        // team fields are never read. TEST matches are not excluded here. Reaching
                        // teams.get(1) on a match with fewer than two teams throws, and the catch
                        // abandons the rest of the response.
                        if(matchesListResponse.getContent().matches.get(i).series.alternateName.toLowerCase().contains("nepal")||
                                matchesListResponse.getContent().matches.get(i).ground.country.name.toLowerCase().contains("nepal")||
                                matchesListResponse.getContent().matches.get(i).teams.get(0).team.name.toLowerCase().contains("nepal")||
                                matchesListResponse.getContent().matches.get(i).teams.get(0).team.slug.toLowerCase().contains("nepal")||
                                matchesListResponse.getContent().matches.get(i).teams.get(1).team.name.toLowerCase().contains("nepal")){
                            if(seenMatchIds.contains(matchesListResponse.getContent().matches.get(i).objectId)){
                                continue;
                            }
                            matches.add(matchesListResponse.getContent().matches.get(i));
                            seenMatchIds.add(matchesListResponse.getContent().matches.get(i).objectId);
                        }
                    }



                }


                // Orders by dateFormatter.millisUntil, soonest first. A start time that does not parse throws inside
                // the sort, so the catch skips the adapter update and the progress view stays
                // visible.
                Comparator<Match> startTimeComparator = new Comparator<Match>() {
                    @Override
                    public int compare(Match o1, Match o2) {
                        // The value goes through String and back to long, so this equals comparing
                        // millisUntil directly. For example, 60000 sorts before 3600000.
                        String firstDateTime = String.valueOf(dateFormatter.millisUntil(o1.startTime));
                        String secondDateTime = String.valueOf(dateFormatter.millisUntil(o2.startTime));
                        return Long.compare(Long.parseLong(firstDateTime), Long.parseLong(secondDateTime));
                    }
                };


                // An empty result shows noLiveView; a later non-empty one hides it again.
                if (matches.size() > 0) {
                    Collections.sort(matches, startTimeComparator);
                    fixturesAdapter = new MatchListAdapter(getContext(), matches);
                    fixturesRecycler.setAdapter(fixturesAdapter);
                    fixturesRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                    noLiveView.setVisibility(View.GONE);
                } else {
                    noLiveView.setVisibility(View.VISIBLE);
                }
                // INVISIBLE hides the animation but keeps its space in the layout, unlike GONE.
                progressView.setVisibility(View.INVISIBLE);
            } catch (Exception e) {
                // Matches added before an exception stay in the list, so a later callback's sort
                // and adapter still show them.
                Log.d("alex",e.getLocalizedMessage());
            }
        }
    };

    /**
     * Receives the current-matches response and keeps only those not yet under way, filtered by
     * matchType.
     */
    public final CurrentMatchesCallback currentMatchesCallback = new CurrentMatchesCallback() {
        @Override
        public void onError(String error) {
            Log.d("alex",error);

        }

        @Override
        public void onSuccess(CurrentMatchesContentModel currentMatchesResponse) {
            try {
                for (int i = 0; i < currentMatchesResponse.matches.size(); i++) {
                    if (matchType.equals("all")) {
                        if (currentMatchesResponse.matches.get(i).format.equals("TEST")) {
                            continue;
                        }
                        // A match is added only in state "PRE" with tossWinnerChoice other than 1
                        // or 2. For example, "PRE" with tossWinnerChoice 2 is skipped.
                        if (currentMatchesResponse.matches.get(i).state.equals("PRE")&&
                                (currentMatchesResponse.matches.get(i).tossWinnerChoice != 1)&&
                                (currentMatchesResponse.matches.get(i).tossWinnerChoice != 2)) {

                            if(seenMatchIds.contains(currentMatchesResponse.matches.get(i).objectId)){
                                continue;
                            }
                            matches.add(currentMatchesResponse.matches.get(i));
                            seenMatchIds.add(currentMatchesResponse.matches.get(i).objectId);

                        }
                    } else if (matchType.equals("domestic")) {
                        // The domestic test here checks four fields, without the team slug. It
                        // then applies the same "PRE" and tossWinnerChoice condition, and TEST
                        // matches are again not excluded.
                        if(currentMatchesResponse.matches.get(i).series.alternateName.toLowerCase().contains("nepal")||
                                currentMatchesResponse.matches.get(i).ground.country.name.toLowerCase().contains("nepal")||
                                currentMatchesResponse.matches.get(i).teams.get(0).team.name.toLowerCase().contains("nepal")||
                                currentMatchesResponse.matches.get(i).teams.get(1).team.name.toLowerCase().contains("nepal")){
                            if (currentMatchesResponse.matches.get(i).state.equals("PRE")&&(currentMatchesResponse.matches.get(i).tossWinnerChoice != 1)&&(currentMatchesResponse.matches.get(i).tossWinnerChoice != 2)) {
                                if(seenMatchIds.contains(currentMatchesResponse.matches.get(i).objectId)){
                                    continue;
                                }
                                matches.add(currentMatchesResponse.matches.get(i));
                                seenMatchIds.add(currentMatchesResponse.matches.get(i).objectId);

                            }
                        }
                    }

                }

                // Same soonest-first ordering as in matchesCallback. An exception from millisUntil
                // escapes the sort into the catch below, so the adapter is not rebuilt.
                Comparator<Match> startTimeComparator = new Comparator<Match>() {
                    @Override
                    public int compare(Match o1, Match o2) {
                        String firstDateTime = String.valueOf(dateFormatter.millisUntil(o1.startTime));
                        String secondDateTime = String.valueOf(dateFormatter.millisUntil(o2.startTime));
                        return Long.compare(Long.parseLong(firstDateTime), Long.parseLong(secondDateTime));
                    }
                };


                // An empty list shows noLiveView; a later non-empty one hides it again.
                if (matches.size() > 0) {
                    Collections.sort(matches, startTimeComparator);
                    fixturesAdapter = new MatchListAdapter(getContext(), matches);
                    fixturesRecycler.setAdapter(fixturesAdapter);
                    fixturesRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                    noLiveView.setVisibility(View.GONE);
                } else {
                    noLiveView.setVisibility(View.VISIBLE);
                }
                progressView.setVisibility(View.INVISIBLE);
            } catch (Exception e) {
                Log.d("alex", "ni" + e.getLocalizedMessage());
            }
        }
    };

    /**
     * Receives the team-schedule response. Unlike the other two callbacks, it ignores matchType
     * and format and keeps every unseen match whose stage is "SCHEDULED", TEST included. Nothing
     * in it catches exceptions.
     */
    public final MatchesCallback scheduledCallback = new MatchesCallback() {
        // Errors are dropped silently, and the progress animation stays as it is.
        @Override
        public void onError(String error) {

        }

        @Override
        public void onSuccess(MatchesContentModel matchesListResponse) {
            for (int i = 0; i < matchesListResponse.getContent().matches.size(); i++) {
                if (matchesListResponse.getContent().matches.get(i).stage.equals("SCHEDULED")) {
                    if(seenMatchIds.contains(matchesListResponse.getContent().matches.get(i).objectId)){
                        continue;
                    }else{
                        matches.add(matchesListResponse.getContent().matches.get(i));
                        seenMatchIds.add(matchesListResponse.getContent().matches.get(i).objectId);
                    }


                }
            }

            Comparator<Match> startTimeComparator = new Comparator<Match>() {
                @Override
                public int compare(Match o1, Match o2) {
                    String firstDateTime = String.valueOf(dateFormatter.millisUntil(o1.startTime));
                    String secondDateTime = String.valueOf(dateFormatter.millisUntil(o2.startTime));
                    return Long.compare(Long.parseLong(firstDateTime), Long.parseLong(secondDateTime));
                }
            };


            // With nothing collected, noLiveView is left unchanged rather than shown, so an empty
            // schedule leaves another callback's result in place.
            if (matches.size() > 0) {
                Collections.sort(matches, startTimeComparator);
                fixturesAdapter = new MatchListAdapter(getContext(), matches);
                fixturesRecycler.setAdapter(fixturesAdapter);
                fixturesRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                noLiveView.setVisibility(View.GONE);
            }
            // Runs even when nothing was added, hiding the animation either way.
            progressView.setVisibility(View.INVISIBLE);


        }

    };


}
