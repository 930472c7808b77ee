/*
 * Loads team rankings through RanksClient and lists the ODI teams from the answer. onCreateView
 * binds the views and issues the request with ranksCallback. On success the callback builds an
 * OdiRankingAdapter over rows(responseModel) and reveals contents; on error it only hides the
 * progress view.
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

import com.airbnb.lottie.LottieAnimationView;
import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.apimodels.Odi;
import com.belmeria.nepalcricket.apimodels.RanksResponseModel;
import com.belmeria.nepalcricket.miscellaneous.RanksClient;

import java.util.ArrayList;

import app.cricket.ui.OdiRankingAdapter;
import callbacks.RanksCallback;

public class OdiRanksFragment extends Fragment {
    public RecyclerView odiRecycler;
    public OdiRankingAdapter ranksAdapter;
    public LottieAnimationView progressView;
    public LinearLayout contents;
    /**
     * Declared before onCreateView so it exists when the fetch is issued. On error the progress view hides and
     * the content stays hidden.
     */
    public final RanksCallback ranksCallback = new RanksCallback() {

        @Override
        public void onSuccess(RanksResponseModel responseModel, String message) {
            // Binds rows(responseModel); the string argument message is not used.
            ranksAdapter = new OdiRankingAdapter(requireContext(), rows(responseModel));
            odiRecycler.setAdapter(ranksAdapter);
            odiRecycler.setHasFixedSize(true);
            odiRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
            contents.setVisibility(View.VISIBLE);
            // INVISIBLE hides the animation but keeps its layout space.
            progressView.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onError(String error) {
            progressView.setVisibility(View.INVISIBLE);
        }
    };

    /** The rows this page lists: the answer's ODI teams. */
    public ArrayList<Odi> rows(RanksResponseModel responseModel) {
        // Follows response.ranks.teams.odis in one chain, so a null at any step throws inside
        // onSuccess.
        return responseModel.response.ranks.teams.odis;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_odi, container, false);
        // The three views must be found before the request is issued below, since ranksCallback
        // writes to all of them.
        odiRecycler = rootView.findViewById(R.id.odiRecycler);
        progressView = rootView.findViewById(R.id.odiProgress);
        contents = rootView.findViewById(R.id.contents);
        // The client is local to this method, so only ranksCallback, a field, carries the answer
        // back to the views.
        RanksClient ranksClient = new RanksClient(requireContext());
        ranksClient.fetchRanks(ranksCallback);
        return rootView;
    }
}
