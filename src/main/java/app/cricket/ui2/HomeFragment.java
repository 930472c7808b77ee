/*
 * Builds the home screen: onCreateView binds the views, wires RecyclerViews to adapters that share
 * this fragment's lists, and starts remote loads whose callbacks fill those lists and reveal the
 * content. Live matches and home buttons come from liveScoreClient and dataClient and are fetched
 * again every five seconds by LiveRefreshTimer2. News and videos are fetched once per fragment
 * instance through Volley and parsed by NewsFeedCallback and VideoFeedParser. Banners and the Pool
 * entry come from Firebase Realtime Database, banners through a lasting listener and Pool through
 * a single read. An ad loads three seconds after the view is created, and onDestroy cancels the
 * refresh chain.
 */
package app.cricket.ui2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.cricket.ui.BannerAdapter;
import app.cricket.ui.HomeAdapter;
import app.cricket.ui.LiveMatchAdapter;
import app.cricket.ui.NewsAdapter2;
import app.cricket.ui.PoolAdapter;
import app.cricket.ui.VideoAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdView;
import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.Model.BannerModel;
import com.belmeria.nepalcricket.Model.HomeModel;
import com.belmeria.nepalcricket.Model.NewsModel;
import com.belmeria.nepalcricket.Model.PoolModel;
import com.belmeria.nepalcricket.activity.InternationalScores;
import com.belmeria.nepalcricket.airtable.HomeResponseModel;
import com.belmeria.nepalcricket.airtable.NVResponseModel;
import com.belmeria.nepalcricket.airtable.VideoModel;
import com.belmeria.nepalcricket.espnapi.CurrentMatchesContentModel;
import com.belmeria.nepalcricket.espnapi.Match;
import com.belmeria.nepalcricket.miscellaneous.AirtableClient;
import com.belmeria.nepalcricket.miscellaneous.EspnCricinfoClient;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import utils.AdLoader;
import callbacks.CurrentMatchesCallback;
import callbacks.HomeDataCallback;
import callbacks.NvDataCallback;
import network.RequestQueueSingleton;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

public class HomeFragment extends Fragment {
    /**
     * Start index for the loops over fetched records; 0 means every record is used.
     */
    public static final int DEFAULT_INDEX = 0;
    public NestedScrollView scrollView;
    public RecyclerView buttonsRecycler, newsRecycler, videosRecycler, bannerRecycler, poolRecycler, liveMatchesRecycler;
    public HomeAdapter homeButtonsAdapter;
    public VideoAdapter videosAdapter;
    public NewsAdapter2 newsAdapter;
    public TextView newsText, videosText;
    public LottieAnimationView loadingAnimation;
    /**
     * The adapters get these list references, so callbacks must change the lists in place and then
     * notify rather than assign new lists. liveMatches is the exception: it is replaced on each
     * refresh and gets a fresh adapter.
     */
    public ArrayList<HomeModel> homeItems = new ArrayList<>();
    /**
     * Final because NewsFeedCallback adds to this same list that newsAdapter displays, so the
     * reference must never change.
     */
    public final ArrayList<NewsModel> newsItems = new ArrayList<>();
    public ArrayList<VideoModel> videoItems = new ArrayList<>();
    public ArrayList<BannerModel> bannerItems = new ArrayList<>();
    public ArrayList<PoolModel> poolItems = new ArrayList<>();
    public ArrayList<Match> liveMatches = new ArrayList<>();
    public AdView adView;
    public LiveMatchAdapter liveMatchesAdapter;
    public CardView liveCard, liveNepalCard;
    /**
     * LiveRefreshTimer2 also reads this on every refresh, so it must be set before the first timer
     * finishes.
     */
    public EspnCricinfoClient liveScoreClient;

    public FirebaseDatabase database;
    /**
     * Working buffer shared with NewsFeedCallback: it holds the HTML of the feed item being
     * cleaned and keeps the last item's content afterwards.
     */
    public String newsContent;
    public AdLoader adLoader;
    public AirtableClient dataClient;
    /**
     * Holds whichever timer in the five-second chain is current; LiveRefreshTimer2 replaces it on
     * each finish, so onDestroy always cancels the live one.
     */
    public CountDownTimer refreshTimer;
    /**
     * Instance state, so it stays false when the view is recreated on the same fragment; news and
     * videos are then not fetched again and the lists already filled are shown at once.
     */
    public boolean firstLoad = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        // All views are looked up before any fetch starts, because the callbacks below write to
        // these fields.
        scrollView = rootView.findViewById(R.id.scrollView2);
        videosRecycler = rootView.findViewById(R.id.homeVideosRecycler);
        newsRecycler = rootView.findViewById(R.id.homeNewsRecycler);
        buttonsRecycler = rootView.findViewById(R.id.homeBtnRecycler);
        loadingAnimation = rootView.findViewById(R.id.homeFragmentProgress);
        bannerRecycler = rootView.findViewById(R.id.bannerRecycler);
        poolRecycler = rootView.findViewById(R.id.poolRecycler);
        liveMatchesRecycler = rootView.findViewById(R.id.liveMatchesRecycler);
        videosText = rootView.findViewById(R.id.videos);
        TextView homeText = rootView.findViewById(R.id.homeBtn);
        newsText = rootView.findViewById(R.id.newsText);
        adView = rootView.findViewById(R.id.adView);
        liveCard = rootView.findViewById(R.id.livebtn);
        liveNepalCard = rootView.findViewById(R.id.livebtnNepal);
        database = FirebaseDatabase.getInstance();

        dataClient = new AirtableClient(requireContext());
        // Makes the horizontal live-match list settle on one card at a time when scrolled.
        new PagerSnapHelper().attachToRecyclerView(liveMatchesRecycler);
        liveScoreClient = new EspnCricinfoClient(requireContext());
        // Initial load of live matches and home buttons; the timer started next repeats both
        // calls.
        liveScoreClient.fetchCurrentMatches(liveMatchesListener);
        dataClient.fetchHomeOne(homeListener);
        // Duration and interval are both 5000 ms, so onFinish fires once after five seconds; it
        // fetches again and starts the next timer.
        refreshTimer = new LiveRefreshTimer2(this, 5000, 5000).start();

        // Four home buttons per row.
        final GridLayoutManager buttonsLayoutManager = new GridLayoutManager(getActivity(), 4);
        buttonsRecycler.setLayoutManager(buttonsLayoutManager);

        final LinearLayoutManager newsLayoutManager =
                new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        newsRecycler.setLayoutManager(newsLayoutManager);

        final LinearLayoutManager videosLayoutManager =
                new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        videosRecycler.setLayoutManager(videosLayoutManager);

        // HomeAdapter keeps homeItems by reference; homeListener refills that list and calls
        // notifyDataSetChanged.
        homeButtonsAdapter = new HomeAdapter(requireContext(), homeItems, getActivity());
        buttonsRecycler.setAdapter(homeButtonsAdapter);

        // Both cards open InternationalScores and differ only in the "type" extra, "all" here and
        // "domestic" below.
        liveCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), InternationalScores.class)
                .putExtra("type", "all"));
            }
        });

        liveNepalCard.setOnClickListener(view -> startActivity(new Intent(getContext(), InternationalScores.class)
                .putExtra("type", "domestic")));

        database = FirebaseDatabase.getInstance();

        newsAdapter = new NewsAdapter2(requireContext(), newsItems);
        newsRecycler.setAdapter(newsAdapter);

        videosAdapter = new VideoAdapter(requireContext(), videoItems);
        videosRecycler.setAdapter(videosAdapter);

        // Only the first creation queues the news and video requests; later creations reuse the
        // lists that are already filled.
        if (firstLoad) {
            dataClient.fetchNvTwo(videoListener);
            dataClient.fetchNvOne(newsListener);
            firstLoad = false;
        } else {
            // Shows directly what the load callbacks would otherwise reveal, and hides the loading
            // animation.
            scrollView.setVisibility(View.VISIBLE);
            videosText.setVisibility(View.VISIBLE);
            loadingAnimation.setVisibility(View.GONE);
            newsText.setVisibility(View.VISIBLE);
            newsText.setVisibility(View.VISIBLE);
            liveCard.setVisibility(View.VISIBLE);
            liveNepalCard.setVisibility(View.VISIBLE);
        }

        BannerAdapter bannerAdapter = new BannerAdapter(getActivity(), bannerItems);
        final LinearLayoutManager bannerLayoutManager =
                new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        bannerRecycler.setAdapter(bannerAdapter);
        bannerRecycler.setLayoutManager(bannerLayoutManager);
        DatabaseReference bannerReference = database.getReference().child("Banner");
        // Lasting listener: every change under "Banner" clears bannerItems and rebuilds it from
        // each child's bannerImg and webLink, then shows the list.
        ValueEventListener bannerListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                bannerItems.clear();
                for (DataSnapshot item : dataSnapshot.getChildren()) {
                    final BannerModel bannerModel;
                    String bannerImg = item.child("bannerImg").getValue(String.class);
                    String webLink = item.child("webLink").getValue(String.class);
                    // A missing webLink is replaced with a fixed placeholder, so BannerModel never
                    // gets a null link.
                    if (webLink == null) {
                        webLink = "hi";
                    }
                    bannerModel = new BannerModel(bannerImg, webLink);
                    bannerItems.add(bannerModel);
                }
                bannerAdapter.notifyDataSetChanged();
                bannerRecycler.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        };
        // register the banner listener
        bannerReference.addValueEventListener(bannerListener);

        PoolAdapter poolAdapter = new PoolAdapter(poolItems, requireContext());
        final LinearLayoutManager poolLayoutManager =
                new LinearLayoutManager(getActivity());
        poolRecycler.setAdapter(poolAdapter);
        poolRecycler.setLayoutManager(poolLayoutManager);
        // Read once per view creation; later changes to "Pool" are not picked up until the view is
        // built again.
        database.getReference().child("Pool").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override

            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                poolItems.clear();
                // If the "Pool" node is missing, poolItems stays empty, yet the recycler is still
                // made visible below.
                if (dataSnapshot.exists()) {
                    final PoolModel poolModel;
                    try {
                        String poolTitle = dataSnapshot.child("poolTitle").getValue(String.class);
                        //checking local storage
                        SharedPreferences prefs = getActivity().getSharedPreferences("Pool", Context.MODE_PRIVATE);
                        if (!prefs.getString("title", "").equals(poolTitle)) {
                            getActivity().getSharedPreferences("Pool", Context.MODE_PRIVATE).edit().clear().apply();
                        }
                        String vote1Name = dataSnapshot.child("vote1").getValue(String.class);
                        String vote2Name = dataSnapshot.child("vote2").getValue(String.class);
                        String vote1percent = dataSnapshot.child("vote1percent").getValue(String.class);
                        String vote2percent = dataSnapshot.child("vote2percent").getValue(String.class);
                        // getValue returns an Integer that is unboxed here, so a missing total
                        // throws; the catch then skips adding the item.
                        int vote1total = dataSnapshot.child("vote1Total").getValue(Integer.class);
                        int vote2total = dataSnapshot.child("vote2Total").getValue(Integer.class);

                        poolModel = new PoolModel(poolTitle, vote1Name, vote2Name,
                                vote1total, vote2total, vote1percent, vote2percent);
                        poolItems.add(poolModel);
                    } catch (Exception e) {
                        Log.d("robin", e.getLocalizedMessage());
                    }
                }
                poolAdapter.notifyDataSetChanged();
                poolRecycler.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

        // load the ad after a short delay
        final Handler handler = new Handler();
        // The no-argument Handler binds to the looper of the calling thread, here the main thread,
        // so DelayedAdLoader runs on it 3000 ms after this point.
        handler.postDelayed(new DelayedAdLoader(this), 3000);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each LiveRefreshTimer2 stores its successor in refreshTimer, so cancelling the stored
        // one stops the chain.
        refreshTimer.cancel();
    }

    /**
     * Builds liveMatches afresh on each refresh, keeping only the matches that pass every filter.
     */
    public final CurrentMatchesCallback liveMatchesListener = new CurrentMatchesCallback() {
        @Override
        public void onSuccess(CurrentMatchesContentModel data) {
            liveMatches = new ArrayList<>();
            for (int i = 0; i < data.matches.size(); i++) {
                // A match is kept only if its format is not TEST, its stage is RUNNING,
                // tossWinnerChoice is 1 or 2, its status is not "Not covered Live" and its state
                // is not POST. For example, a RUNNING one-day match with tossWinnerChoice 0 is
                // dropped.
                if (!data.matches.get(i).format.equals("TEST")
                        && data.matches.get(i).stage.equals("RUNNING")
                        && (data.matches.get(i).tossWinnerChoice == 1 || data.matches.get(i).tossWinnerChoice == 2)
                        && !data.matches.get(i).status.equals("Not covered Live")
                        && !data.matches.get(i).state.equals("POST")) {
                    liveMatches.add(data.matches.get(i));
                }
                // This check sits inside the loop, so after the first kept match a new adapter and
                // layout manager are set on each later pass. Every adapter wraps the same
                // liveMatches list, so the last one shows all kept matches.
                if (liveMatches.size() > 0) {
                    liveMatchesRecycler.setVisibility(View.VISIBLE);
                    liveMatchesAdapter = new LiveMatchAdapter(getContext(), liveMatches);
                    liveMatchesRecycler.setAdapter(liveMatchesAdapter);
                    liveMatchesRecycler.setHasFixedSize(true);
                    liveMatchesRecycler.setLayoutManager(
                            new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                }
            }
            // Hides the strip when nothing qualified, including when data.matches is empty.
            if (liveMatches.isEmpty()) liveMatchesRecycler.setVisibility(View.GONE);
        }

        @Override
        public void onError(String message) {
        }
    };
    /**
     * Refills homeItems in place from data.records and orders them by position.
     */
    public final HomeDataCallback homeListener = new HomeDataCallback() {
        @Override
        public void onSuccess(HomeResponseModel data) {
            try {
                homeItems.clear();
                for (int i = 0; i < data.records.size(); i++) {
                    HomeModel item = new HomeModel(data.records.get(i).fields.title,
                            data.records.get(i).fields.img,
                            data.records.get(i).fields.url,
                            data.records.get(i).fields.type,
                            data.records.get(i).fields.position);
                    homeItems.add(item);
                }
                // Sorts ascending by position: records with positions 3, 1 and 2 end up in the
                // order 1, 2, 3.
                Comparator<HomeModel> positionComparator =
                        (homeModel, otherHomeModel) -> homeModel.getPosition() - otherHomeModel.getPosition();
                try {
                    Collections.sort(homeItems, positionComparator);
                    homeButtonsAdapter.notifyDataSetChanged();
                } catch (Exception ignored) {
                }
                // Reveals the main content and hides the loading animation. If anything above
                // throws, the outer catch swallows it and these views stay as they were.
                scrollView.setVisibility(View.VISIBLE);
                liveCard.setVisibility(View.VISIBLE);
                liveNepalCard.setVisibility(View.VISIBLE);
                loadingAnimation.setVisibility(View.GONE);
            } catch (Exception ignored) {
            }
        }

        @Override
        public void onError(String error) {
        }
    };
    /**
     * Each record carries a feed URL, and one Volley request is queued per record.
     */
    public final NvDataCallback videoListener = new NvDataCallback() {
        @Override
        public void onSuccess(NVResponseModel data) {
            try {
                for (int i = DEFAULT_INDEX; i < data.records.size(); i++) {
                    fetchVideos(data.records.get(i).fields.url);
                }
            } catch (Exception ignored) {
            }
        }

        @Override
        public void onError(String error) {
        }
    };
    /**
     * Queues one news request per record, as videoListener does for videos, and reveals the
     * content as soon as the requests are queued, before any news arrives.
     */
    public final NvDataCallback newsListener = new NvDataCallback() {
        @Override
        public void onSuccess(NVResponseModel data) {
            try {
                for (int i = DEFAULT_INDEX; i < data.records.size(); i++) {
                    fetchNews(data.records.get(i).fields.url);
                }
                scrollView.setVisibility(View.VISIBLE);
                liveCard.setVisibility(View.VISIBLE);
                liveNepalCard.setVisibility(View.VISIBLE);
                loadingAnimation.setVisibility(View.GONE);
            } catch (Exception ignored) {
            }
        }

        @Override
        public void onError(String error) {
        }
    };

    private void fetchVideos(String url) {
        try {
            // Volley hands responses back later on the main thread, so when several records are
            // looped over, every clear runs before any response arrives and a later clear does not
            // wipe an earlier feed's results.
            videoItems.clear();
            StringRequest stringRequest = new StringRequest
                    (Request.Method.GET,
                            url,
                            new VideoFeedParser(this),
                            new RequestErrorIgnorer(this)
                    );

            RequestQueueSingleton.getInstance(getContext()).addToRequestQueue(stringRequest);
        } catch (Exception ignored) {
        }
    }

    private void fetchNews(String url) {
        try {
            // As in fetchVideos, all clears happen before the first response; NewsFeedCallback
            // gets the URL because its parsing depends on the source.
            newsItems.clear();
            StringRequest stringRequest = new StringRequest
                    (Request.Method.GET,
                            url,
                            new NewsFeedCallback(this, url),
                            new LoadErrorIgnorer(this)
                    );

            RequestQueueSingleton.getInstance(getContext()).addToRequestQueue(stringRequest);
        } catch (Exception ignored) {
        }
    }

    /**
     * Turn publishedAt fields into a human-readable relative date.
     *
     */
    public static String formatRelativeDate(HomeFragment fragment, String publishedAt) {
        // Returns null when publishedAt does not match the pattern.
        String fullDate = null;
        // Locale.ENGLISH lets the English day and month names parse whatever the device locale is.
        SimpleDateFormat targetFormat = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z", Locale.ENGLISH);
        try {
            Date date = targetFormat.parse(publishedAt);

            long timeMilliseconds = date.getTime();
            // Formats the distance from now at minute resolution; a time 90 minutes ago, for
            // example, gives "1 hour ago".
            fullDate = "" + DateUtils.getRelativeTimeSpanString(timeMilliseconds,
                    System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return fullDate;
    }

    /**
     * Uses the same pattern as formatRelativeDate but returns epoch milliseconds, or null when
     * parsing fails.
     */
    public static Long parseDateMillis(HomeFragment fragment, String publishedAt) {
        Long timeMillisecond = null;
        SimpleDateFormat targetFormat = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z", Locale.ENGLISH);
        try {
            Date date = targetFormat.parse(publishedAt);
            timeMillisecond = date.getTime();
            System.out.println("Date in milli :: " + timeMillisecond);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeMillisecond;
    }
}
