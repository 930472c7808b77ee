/*
 * Shows a two-column staggered grid of videos. The content client first returns feed records; for
 * each record's url a Volley GET request is queued, with VideoFeedCallback handling the response
 * and IgnoreErrorListener the error, while VideoFeedAdapter displays the shared videos list.
 * firstLoad limits the fetch to the first view built by this fragment instance.
 */
package app.cricket.ui2;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.airtable.NVResponseModel;
import com.belmeria.nepalcricket.airtable.VideoModel;
import com.belmeria.nepalcricket.miscellaneous.AirtableClient;

import java.util.ArrayList;

import app.cricket.ui.VideoFeedAdapter;
import callbacks.NvDataCallback;
import utils.AdLoader;
import network.RequestQueueSingleton;
import startup.StartupTasks;

public class LatestVideosFragment extends Fragment {
    public RecyclerView videoList;
    public AirtableClient contentApi;
    public LottieAnimationView progressView;
    public VideoFeedAdapter videoAdapter;
    public AdView adView;
    public ArrayList<VideoModel> videos = new ArrayList<>();
    /**
     * This is instance state that outlives the view, so a view rebuilt later reuses the existing
     * videos without a new fetch.
     */
    public boolean firstLoad = true;
    public static final int PAGE_SIZE = 0;
    public AdLoader adLoader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_latest_videos, container, false);
        contentApi = new AirtableClient(requireContext());
        videoList = rootView.findViewById(R.id.videoRecycler);
        progressView = rootView.findViewById(R.id.videosFragmentProgress);
        StartupTasks.run();
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        videoList.setLayoutManager(gridLayoutManager);
        adView = rootView.findViewById(R.id.adView);
        // A newly inflated RecyclerView reports SCROLL_STATE_IDLE, so here the adapter is bound
        // over the shared videos list.
        if (videoList.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            videoAdapter = new VideoFeedAdapter(videos, requireContext(), getActivity());
            videoList.setAdapter(videoAdapter);
        }
        if (firstLoad) {
            contentApi.fetchNvTwo(videoCallback);
            firstLoad = false;
        } else {
            // On a rebuilt view the data is already held, so only the progress view is hidden.
            progressView.setVisibility(View.GONE);
        }
        // VideosAdLoadRunnable runs 3000 ms after the view is built.
        new Handler().postDelayed(new VideosAdLoadRunnable(this), 3000);
        return rootView;
    }

    public final NvDataCallback videoCallback = new NvDataCallback() {
        @Override
        public void onSuccess(NVResponseModel model) {
            try {
                for (int i = 0; i < model.records.size(); i++) {
                    getFeed(model.records.get(i).fields.url);
                }
                // Hidden once every request is queued, before any feed response has been handled.
                progressView.setVisibility(View.GONE);
            } catch (Exception e) {
            }
        }

        @Override
        public void onError(String error) {
        }
    };

    /**
     * Clears videos on each call, so with several records the list is emptied once per record
     * before that record's request is queued.
     */
    private void getFeed(String url) {
        try {
            videos.clear();
            StringRequest request = new StringRequest(
                    Request.Method.GET,
                    url,
                    new VideoFeedCallback(this),
                    new IgnoreErrorListener(this)
            );
            // Added to the queue from RequestQueueSingleton; the result reaches VideoFeedCallback
            // later, after getFeed has returned.
            RequestQueueSingleton.getInstance(getContext()).addToRequestQueue(request);
        } catch (Exception e) {

        }
    }
}
