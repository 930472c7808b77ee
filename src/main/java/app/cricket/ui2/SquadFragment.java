/*
 * Shows both teams' playing lists. onCreateView looks up the views and requests the scorecard for
 * the series and match ids in the intent. squadCallback then builds one list per team, index 0 for
 * home and 1 for away, each headed by the team abbreviation plus " XI". If building either list
 * throws, or the request fails, the available container is hidden and the unavailable one is
 * shown. The API client lives only inside onCreateView, and results come back through the
 * squadCallback field.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.espnapi.ScorecardContentModel;
import com.belmeria.nepalcricket.miscellaneous.EspnCricinfoClient;

import app.cricket.ui.PlayingXiAdapter;
import callbacks.ScorecardCallback;

public class SquadFragment extends Fragment {
    public RecyclerView homeSquadRecycler, awaySquadRecycler;
    public LottieAnimationView progressView;
    public TextView homeTeamTitle, awayTeamTitle;
    public LinearLayout squadAvailableContainer, squadUnavailableContainer;

    public SquadFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_squad, container, false);
        progressView = view.findViewById(R.id.progress);
        homeSquadRecycler = view.findViewById(R.id.homeTeamRecycler);
        awaySquadRecycler = view.findViewById(R.id.awayTeamRecycler);
        homeTeamTitle = view.findViewById(R.id.htn);
        awayTeamTitle = view.findViewById(R.id.atn);
        squadAvailableContainer = view.findViewById(R.id.squadAVailable);
        squadUnavailableContainer = view.findViewById(R.id.squadNotAvailableContainer);
        EspnCricinfoClient apiClient = new EspnCricinfoClient(requireContext());

        // Both ids fall back to 0 when the intent lacks them.
        apiClient.fetchScorecard(squadCallback, requireActivity().getIntent().getIntExtra("seriesId", 0), requireActivity().getIntent().getIntExtra("matchId", 0));
        return view;
    }

    public final ScorecardCallback squadCallback = new ScorecardCallback() {
        @Override
        public void onSuccess(ScorecardContentModel model) {
            try {
                // For a team abbreviated ABC, the title reads "ABC XI". Fewer than two team
                // entries make get(1) throw, which leads to the unavailable state.
                homeTeamTitle.setText(model.content.matchPlayers.teamPlayers.get(0).team.abbreviation + " XI");
                awayTeamTitle.setText(model.content.matchPlayers.teamPlayers.get(1).team.abbreviation + " XI");
                PlayingXiAdapter homeAdapter = new PlayingXiAdapter(getContext(), model.content.matchPlayers.teamPlayers.get(0).players);
                PlayingXiAdapter awayAdapter = new PlayingXiAdapter(getContext(), model.content.matchPlayers.teamPlayers.get(1).players);
                homeSquadRecycler.setAdapter(homeAdapter);
                homeSquadRecycler.setHasFixedSize(true);
                homeSquadRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                awaySquadRecycler.setAdapter(awayAdapter);
                awaySquadRecycler.setHasFixedSize(true);
                awaySquadRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                squadAvailableContainer.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                // The message is logged with an "upcoming" prefix, and then the view swaps to the
                // unavailable container.
                Log.d("jdoe", "upcoming" + e.getMessage());
                squadAvailableContainer.setVisibility(View.GONE);
                squadUnavailableContainer.setVisibility(View.VISIBLE);
            }
            // Hidden after a success or a caught failure, but onError leaves the progress view
            // showing.
            progressView.setVisibility(View.GONE);
        }

        @Override
        public void onError(String errorMessage) {
            // Only the containers are swapped here, and the progress view keeps its visibility.
            squadAvailableContainer.setVisibility(View.GONE);
            squadUnavailableContainer.setVisibility(View.VISIBLE);
        }
    };
}
