package app.cricket.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.apimodels.Odi;
import com.belmeria.nepalcricket.apimodels.RanksResponseModel;
import com.belmeria.nepalcricket.apimodels.Test;
import com.belmeria.nepalcricket.miscellaneous.RanksClient;

import java.util.ArrayList;

import app.cricket.ui.OdiRankingAdapter;
import callbacks.RanksCallback;

/**
 * Test team rankings list, in the ODI page's layout and rows. The content stays hidden until the first successful
 * response.
 */
public class TestRanksFragment extends Fragment {
    public RecyclerView testRecycler;
    public OdiRankingAdapter ranksAdapter;
    public LottieAnimationView progressView;
    public LinearLayout contents;
    public final RanksCallback ranksCallback = new RanksCallback() {
        @Override
        public void onSuccess(RanksResponseModel responseModel, String message) {
            // A Test row has the ODI row's fields, so the ODI adapter binds a copy of each.
            ArrayList<Odi> rows = new ArrayList<>();
            for (Test test : responseModel.response.ranks.teams.tests) {
                Odi row = new Odi();
                row.rank = test.rank;
                row.team = test.team;
                row.points = test.points;
                row.rating = test.rating;
                rows.add(row);
            }
            ranksAdapter = new OdiRankingAdapter(requireContext(), rows);
            testRecycler.setAdapter(ranksAdapter);
            testRecycler.setHasFixedSize(true);
            testRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
            contents.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onError(String error) {
            progressView.setVisibility(View.INVISIBLE);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_odi, container, false);
        testRecycler = rootView.findViewById(R.id.odiRecycler);
        progressView = rootView.findViewById(R.id.odiProgress);
        contents = rootView.findViewById(R.id.contents);
        new RanksClient(requireContext()).fetchRanks(ranksCallback);
        return rootView;
    }
}
