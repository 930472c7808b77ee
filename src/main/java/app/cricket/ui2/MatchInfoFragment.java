/*
 * Shows a match summary. onCreateView looks up the views, reads seriesId and matchId from the
 * hosting activity's intent and asks the API client for the live score. The view lookups come
 * before that request, so liveScoreCallback has views to write into. When onSuccess receives the
 * model, it fills in the team names, the match and series titles, the venue, the local start date
 * and time, the flags, the head-to-head matches and the top-player lists. The team ids it stores
 * are read later by the squad click listeners. Any exception while filling the views is logged,
 * and the views not yet set stay as they were.
 */
package app.cricket.ui2;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.espnapi.BestBatsman;
import com.belmeria.nepalcricket.espnapi.BestBowler;
import com.belmeria.nepalcricket.espnapi.LiveScoreContentModel;
import com.belmeria.nepalcricket.miscellaneous.EspnCricinfoClient;

import app.cricket.ui.BestBatsmenAdapter2;
import app.cricket.ui.BestBowlersAdapter2;
import app.cricket.ui.MatchAdapter;
import callbacks.LiveScoreCallback;
import com.squareup.picasso.Picasso;

import utils.TimeHelper;

import java.util.ArrayList;

public class MatchInfoFragment extends Fragment {
    public TextView seriesNameView, matchNameView, matchDateView, matchTimeView, homeTeamView, awayTeamView, venueView;
    public ImageView homeFlagView, awayFlagView;
    public EspnCricinfoClient apiClient;
    /**
     * Ids of the first and second entries in the model's team list. SquadOpenListener reads
     * awayTeamId. Both stay 0 until onSuccess assigns them.
     */
    public int homeTeamId, awayTeamId;
    /**
     * Converts the match start time into the local date and time strings shown in matchDateView
     * and matchTimeView.
     */
    public TimeHelper dateFormatter;
    /**
     * The head-to-head list is vertical, and the batsman and bowler lists scroll horizontally. All
     * three get their adapters only inside onSuccess.
     */
    public RecyclerView headToHeadRecycler, batsmanRecycler, bowlerRecycler;
    public LinearLayout headToHeadLayout;
    public CardView topBatsmanCard, topBowlerCard;

    public MatchInfoFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_info, container, false);
        homeTeamView = view.findViewById(R.id.homeTeam);
        awayTeamView = view.findViewById(R.id.awayTeam);
        seriesNameView = view.findViewById(R.id.seriesName);
        matchNameView = view.findViewById(R.id.matchName);
        homeFlagView = view.findViewById(R.id.squadHomeImg);
        awayFlagView = view.findViewById(R.id.squadAwayImg);
        matchDateView = view.findViewById(R.id.matchDate);
        matchTimeView = view.findViewById(R.id.matchTime);
        venueView = view.findViewById(R.id.venue);
        apiClient = new EspnCricinfoClient(getContext());
        dateFormatter = new TimeHelper(getContext());
        headToHeadRecycler = view.findViewById(R.id.headToHeadRecycler);
        headToHeadLayout = view.findViewById(R.id.headToHeadLayout);
        batsmanRecycler = view.findViewById(R.id.batsmanRecycler);
        bowlerRecycler = view.findViewById(R.id.bowlerRecycler);
        topBatsmanCard = view.findViewById(R.id.topBatsman);
        topBowlerCard = view.findViewById(R.id.topBowler);
        // Both ids fall back to 0 when the intent lacks them, and 0 is passed to the client
        // unchanged. The callback field is already initialised at this point, because field
        // initialisers run when the fragment is constructed.
        apiClient.fetchLiveScore(liveScoreCallback, requireActivity().getIntent().getIntExtra("seriesId", 0), requireActivity().getIntent().getIntExtra("matchId", 0));
        // A failure while attaching the listeners is logged under its own tag, so the inflated
        // view is still returned.
        try {
            homeTeamView.setOnClickListener(new SquadClickListener(this));
            // The away team's name view opens the squad screen for the away side. The listener
            // sends awayTeamId and the view's current text, so the values it passes depend on
            // whether onSuccess has run yet.
            awayTeamView.setOnClickListener(new SquadOpenListener(this));
        } catch (Exception e) {
            Log.d("errorr", e.getLocalizedMessage());
        }
        return view;
    }

    public final LiveScoreCallback liveScoreCallback = new LiveScoreCallback() {
        @Override
        public void onSuccess(LiveScoreContentModel model) {
            try {
                // Index 0 is treated as the home side and index 1 as the away side everywhere in
                // this method. A team named X is shown as "X's Squad". With fewer than two teams,
                // get(1) throws and control jumps to the catch, leaving the later views unset.
                homeTeamView.setText(model.match.teams.get(0).team.name + "'s Squad");
                awayTeamView.setText(model.match.teams.get(1).team.name + "'s Squad");
                matchNameView.setText(model.match.title);
                seriesNameView.setText(model.match.series.longName);
                venueView.setText(model.match.ground.longName);
                homeTeamId = model.match.teams.get(0).team.id;
                awayTeamId = model.match.teams.get(1).team.id;
                matchDateView.setText(dateFormatter.localDate(model.match.startTime));
                // Whatever localTime returns is followed directly by "(Your Time)", with no space
                // in between.
                matchTimeView.setText(dateFormatter.localTime(model.match.startTime) + "(Your Time)");
                // A team without an image gets a fixed fallback picture. Otherwise the image's url
                // path is appended to a fixed image-host prefix. Passing null to into means
                // Picasso reports neither success nor failure back here.
                if (model.match.teams.get(0).team.image == null) {
                    Picasso.get().load("https://m-tv.imgix.net/b949d9a77f6575beb96aa03ce32e6a7dd9fb3c0a6810d1dad000ccadb6e86c0c.png").into(homeFlagView, null);
                } else {
                    Picasso.get().load("https://img1.hscicdn.com/image/upload/f_auto,t_s_100/lsci" + model.match.teams.get(0).team.image.url).into(homeFlagView, null);
                }
                if (model.match.teams.get(1).team.image == null) {
                    Picasso.get().load("https://m-tv.imgix.net/b949d9a77f6575beb96aa03ce32e6a7dd9fb3c0a6810d1dad000ccadb6e86c0c.png").into(awayFlagView, null);
                } else {
                    Picasso.get().load("https://img1.hscicdn.com/image/upload/f_auto,t_s_100/lsci" + model.match.teams.get(1).team.image.url).into(awayFlagView, null);
                }
                // Head-to-head data, when present, becomes a vertical list. When it is absent, the
                // whole head-to-head section is removed from the layout.
                if (model.content.headToHead != null) {
                    MatchAdapter matchAdapter = new MatchAdapter(getContext(), model.content.headToHead.matches);
                    headToHeadRecycler.setAdapter(matchAdapter);
                    headToHeadRecycler.setHasFixedSize(true);
                    headToHeadRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                } else {
                    headToHeadLayout.setVisibility(View.GONE);
                }

                // The best players of both teams are merged into one list per role, with team 0's
                // entries first, and any null list is skipped. For example, two batsmen for team 0
                // and null for team 1 give a two-entry list.
                ArrayList<BestBatsman> batsmen = new ArrayList<>();
                ArrayList<BestBowler> bowlers = new ArrayList<>();
                if (model.content.matchPlayers.teamPlayers.get(0).bestBatsmen != null) {
                    batsmen.addAll(model.content.matchPlayers.teamPlayers.get(0).bestBatsmen);
                }
                if (model.content.matchPlayers.teamPlayers.get(1).bestBatsmen != null) {
                    batsmen.addAll(model.content.matchPlayers.teamPlayers.get(1).bestBatsmen);
                }
                if (model.content.matchPlayers.teamPlayers.get(0).bestBowlers != null) {
                    bowlers.addAll(model.content.matchPlayers.teamPlayers.get(0).bestBowlers);
                }
                if (model.content.matchPlayers.teamPlayers.get(1).bestBowlers != null) {
                    bowlers.addAll(model.content.matchPlayers.teamPlayers.get(1).bestBowlers);
                }
                // A card is only made visible when its list has entries. An empty list leaves the
                // card in whatever state the layout gives it.
                if (batsmen.size() > 0) {
                    batsmanRecycler.setAdapter(new BestBatsmenAdapter2(getContext(), batsmen));
                    batsmanRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                    batsmanRecycler.setHasFixedSize(true);
                    topBatsmanCard.setVisibility(View.VISIBLE);
                }
                if (bowlers.size() > 0) {
                    bowlerRecycler.setAdapter(new BestBowlersAdapter2(getContext(), bowlers));
                    bowlerRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                    bowlerRecycler.setHasFixedSize(true);
                    topBowlerCard.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                // Logs anything thrown above, such as a missing team or null content. Views
                // already filled keep their new values.
                Log.d("error", e.getLocalizedMessage());
            }
        }

        @Override
        public void onError(String errorMessage) {
            // A failed request is only logged, and no view is changed.
            Log.d("error", errorMessage);
        }
    };
}
