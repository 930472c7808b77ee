/*
 * Builds the news list screen. It inflates the layout and attaches a NewsAdapter over the shared
 * newsItems list. On the first view creation it asks AirtableClient for feed records. Each
 * record's url is fetched through the shared Volley queue. NewsItemCallback parses the returned
 * feed, appends to newsItems and refreshes the adapter, while FeedErrorListener receives failures.
 * The two static helpers turn a feed date string into a relative label and into epoch milliseconds
 * for sorting. newsItems and content are shared mutable state written by the callbacks.
 */
package app.cricket.ui2;

import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.firebase.database.FirebaseDatabase;

import utils.AdLoader;
import callbacks.NvDataCallback;
import network.RequestQueueSingleton;
import app.cricket.ui.NewsAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;
import com.belmeria.nepalcricket.Model.NewsModel;
import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.airtable.NVResponseModel;
import com.belmeria.nepalcricket.miscellaneous.AirtableClient;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class NewsFragment extends Fragment {
    public NewsAdapter newsAdapter;
    public RecyclerView newsRecycler;
    /**
     * Backing list shared with newsAdapter; NewsItemCallback appends to it and calls
     * notifyDataSetChanged, so it must stay the same instance the adapter was built with.
     */
    public final ArrayList<NewsModel> newsItems = new ArrayList<>();
    /**
     * Scratch buffer for the item NewsItemCallback is currently cleaning; it is overwritten for
     * every feed item.
     */
    public String content;
    public LottieAnimationView progressView;
    public AirtableClient newsLoader;
    public static final int INITIAL_INDEX = 0;
    /**
     * Incremented by NewsItemCallback for each item added, so after n additions it holds n + 1.
     */
    public int loadedCount = 1;
    public AdLoader adLoader;
    /**
     * True only until the first onCreateView, so recreating the view of the same fragment instance
     * does not fetch the records again.
     */
    public boolean firstLoad = true;
    public AdView adView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_latest_news, container, false);
        adView = root.findViewById(R.id.adView);

        newsLoader = new AirtableClient(requireContext());


        progressView = root.findViewById(R.id.newsFragmentProgress);
        newsRecycler = root.findViewById(R.id.newsRecycler);

        // A freshly inflated RecyclerView is idle, so the adapter is in effect created on every
        // view creation.
        if (newsRecycler.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            newsAdapter = new NewsAdapter(requireContext(), newsItems, getActivity());
            newsRecycler.setAdapter(newsAdapter);
        }
        LinearLayoutManager newsManager = new LinearLayoutManager(requireContext());
        newsRecycler.setLayoutManager(newsManager);

        FirebaseDatabase.getInstance();

        // Progress is hidden immediately in both branches, without waiting for the fetch to
        // finish.
        if (firstLoad){
            newsLoader.fetchNvOne(newsListener);
            progressView.setVisibility(View.GONE);
            firstLoad =false;
        }
        else {
            progressView.setVisibility(View.GONE);
        }

        // Handler() binds to the calling thread's looper, the main thread here, so
        // DeferredLoadRunnable runs there about 3000 ms later.
        new Handler().postDelayed(new DeferredLoadRunnable(this),3000);

        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        progressView.setVisibility(View.GONE);
    }

    /**
     * Parses an English date of weekday, day, month name, year, time and numeric zone, then
     * formats it relative to now at minute resolution. A time 5 minutes in the past becomes "5
     * minutes ago". On a ParseException it prints the trace and returns null.
     */
    public static String formatRelativeTime(NewsFragment newsFragment, String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z", Locale.ENGLISH);
        String datetime = null;
        try {
            Date parsedDate = sdf.parse(date);
            long timeInMilliseconds = parsedDate.getTime();
            datetime = DateUtils.getRelativeTimeSpanString(timeInMilliseconds,System.currentTimeMillis(),DateUtils.MINUTE_IN_MILLIS) + "";

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return datetime;
    }
    /**
     * Same parse as formatRelativeTime, but returns epoch milliseconds, or null when the string
     * does not match the pattern.
     */
    public static Long parseToMillis(NewsFragment newsFragment, String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z", Locale.ENGLISH);
        Long timeInMilliseconds = null;

        try {
            Date parsedDate = sdf.parse(date);
            timeInMilliseconds = parsedDate.getTime();
            System.out.println("Date in milli :: " + timeInMilliseconds);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeInMilliseconds;
    }

    /**
     * Receives the feed records from AirtableClient; onError does nothing, so a failed fetch
     * leaves the list as it was.
     */
    public final NvDataCallback newsListener = new NvDataCallback() {
        @Override
        public void onError(String error) {
        }

        @Override
        public void onSuccess(NVResponseModel nvResponse) {
            try {
                for (int i = 0; i < nvResponse.records.size(); i++) {
                    String rssLink = nvResponse.records.get(i).fields.url;
                    try {
                        // The list is cleared once per record, just before that record's request
                        // is queued; items are added later by NewsItemCallback.
                        newsItems.clear();

                        StringRequest stringRequest = new StringRequest(Request.Method.GET, rssLink,
                                new NewsItemCallback(NewsFragment.this,rssLink), new FeedErrorListener(NewsFragment.this));
                        // Each record's url is requested as plain text through the single shared
                        // queue; NewsItemCallback gets that url too and uses it to pick a parsing
                        // rule.
                        RequestQueueSingleton.getInstance(getContext()).addToRequestQueue(stringRequest);
                    } catch (Exception ignored) {
                    }
                }
                // Any exception in the loop, such as a null records list, is swallowed, and this
                // line is then skipped.
                progressView.setVisibility(View.GONE);
            }catch (Exception ignored){
            }
        }
    };



}
