/*
 * Fetches live items through AirtableClient.fetchHomeTwo and shows them in a two-column grid whose
 * LiveAdapter holds the liveMatches list itself. liveCallback clears and refills that list in
 * place, sorts it, and notifies the adapter, so the same list reference stays bound across
 * refreshes. refreshTimer always holds the newest LiveRefreshTimer, and onDestroyView cancels it
 * to stop the chain.
 */
package app.cricket.ui2;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;
import com.belmeria.nepalcricket.Model.LiveModel;
import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.airtable.HomeResponseModel;
import com.belmeria.nepalcricket.miscellaneous.AirtableClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import app.cricket.ui.LiveAdapter;
import callbacks.HomeDataCallback;
import utils.AdLoader;

/**
 * Grid of live items from the content API. It is re-fetched every 5 seconds by LiveRefreshTimer
 * while the view is shown, and ordered by position.
 */
public class LiveCricketFragment extends Fragment {
    public RecyclerView liveRecycler;
    public AdView adView;
    public AirtableClient contentApi;
    /**
     * Shared with liveAdapter, so replacing the list object instead of refilling it would leave
     * the adapter on the old one.
     */
    public ArrayList<LiveModel> liveMatches = new ArrayList<>();
    public LiveAdapter liveAdapter;
    public LottieAnimationView progressView;
    public AdLoader adLoader;
    public CountDownTimer refreshTimer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_live_cricket, container, false);
        contentApi = new AirtableClient(requireContext());
        // liveCallback touches liveAdapter and progressView, which are assigned further down, so
        // it must not run before this method returns.
        contentApi.fetchHomeTwo(liveCallback);
        // start() returns the timer itself, so the field holds the running instance;
        // LiveRefreshTimer.onFinish overwrites it with each new link.
        refreshTimer = new LiveRefreshTimer(this, 5000, 500).start();
        adView = rootView.findViewById(R.id.adView);
        liveRecycler = rootView.findViewById(R.id.liveRecyclerView);
        progressView = rootView.findViewById(R.id.cricketFragmentProgress);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        liveRecycler.setLayoutManager(gridLayoutManager);
        liveAdapter = new LiveAdapter(requireContext(), liveMatches);
        liveRecycler.setAdapter(liveAdapter);
        new Handler().postDelayed(new LiveAdLoadRunnable(this), 3000);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The refresh is tied to the view, so no refresh runs while the view is gone.
        refreshTimer.cancel();
    }

    public final HomeDataCallback liveCallback = new HomeDataCallback() {
        @Override
        public void onSuccess(HomeResponseModel model) {
            liveMatches.clear();
            for (int i = 0; i < model.records.size(); i++) {
                LiveModel liveModel = new LiveModel(model.records.get(i).fields.img,
                        model.records.get(i).fields.url,
                        model.records.get(i).fields.title,
                        model.records.get(i).fields.position);
                liveMatches.add(liveModel);
            }
            Comparator<LiveModel> positionComparator = new Comparator<LiveModel>() {
                @Override
                public int compare(LiveModel o1, LiveModel o2) {
                    int pos1 = o1.getPosition();
                    int pos2 = o2.getPosition();
                    // Sorts ascending by position: positions 3 and 1 give 3 - 1 = 2, so the item
                    // at 3 sorts after the item at 1.
                    return (pos1 - pos2);
                }
            };
            Collections.sort(liveMatches, positionComparator);
            // notify the adapter's observers of the sorted list
            liveAdapter.notifyDataSetChanged();
            progressView.setVisibility(View.GONE);
        }

        // Does nothing, so the previous list and the next timed refresh stay as they are.
        @Override
        public void onError(String error) {
        }
    };
}
