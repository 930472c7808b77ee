/*
 * Shows T20 team rankings. The view is inflated and RanksClient is asked for the rankings. The
 * callback then fills a RecyclerView and swaps the progress animation for the content layout.
 */
package app.cricket.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.RanksCallback;
import app.cricket.ui.T20RankingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.apimodels.RanksResponseModel;
import com.belmeria.nepalcricket.miscellaneous.RanksClient;

public class RankingsFragment extends Fragment {
    public RecyclerView rankingRecycler;
    public T20RankingAdapter rankingAdapter;
    public LottieAnimationView progressView;
    public LinearLayout contentLayout;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_t20, container, false);
        rankingRecycler = root.findViewById(R.id.t20Recycler);
        progressView = root.findViewById(R.id.t20Progress);
        contentLayout = root.findViewById(R.id.contents);
        // A new fetch starts every time the view is created; the callback writes to the views
        // found just above, so they must be assigned first.
        new RanksClient(requireContext()).fetchRanks(rankingsListener);
        return root;
    }
    public final RanksCallback rankingsListener = new RanksCallback() {
        @Override
        public void onError(String error) {
            // On failure only the progress animation is hidden; contentLayout is not made visible
            // here.
            progressView.setVisibility(View.INVISIBLE);
        }
        @Override
        public void onSuccess(RanksResponseModel responseModel, String message) {
            // The adapter and layout manager are built only once data arrives, from the teams'
            // t20s list in the response.
            rankingAdapter = new T20RankingAdapter(requireContext(),responseModel.response.ranks.teams.t20s);
            rankingRecycler.setAdapter(rankingAdapter);
            rankingRecycler.setHasFixedSize(true);
            rankingRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
            contentLayout.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.INVISIBLE);
        }
    };
}
