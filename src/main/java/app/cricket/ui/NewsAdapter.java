/*
 * Mixes news rows and ad rows in one list using positions alone. getItemViewType marks every fifth
 * position as an ad, and getItemCount adds one ad per full four news items. onBindViewHolder maps
 * the other positions back to news indexes. Each time an ad row binds, it starts a fresh AdLoader
 * request whose native ad goes to a NativeAdBinder holding that row.
 */
package app.cricket.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.nepalcricket.Model.NewsModel;
import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.activity.WebViewActivity;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;

/**
 * The news tab's list: news rows, and after every four of them a native ad row that NativeAdBinder
 * fills when an ad loads. A news row opens its page in WebViewActivity.
 */
public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int NEWS = 0;
    public static final int AD = 1;
    public static final int NEWS_PER_AD = 4;
    public static final String NATIVE_AD_UNIT = "ca-app-pub-3940256099942544/2247696110";

    public Context context;
    public ArrayList<NewsModel> news;
    public Activity activity;

    public NewsAdapter(Context context, ArrayList<NewsModel> news, Activity activity) {
        this.context = context;
        this.news = news;
        this.activity = activity;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 4, 9, 14 and so on are ads, because position + 1 is then a multiple of five.
        return (position + 1) % (NEWS_PER_AD + 1) == 0 ? AD : NEWS;
    }

    @Override
    public int getItemCount() {
        // Integer division adds one ad per complete group of four. Eight news items give 10 rows,
        // with ads at 4 and 9; three give 3 rows and no ad.
        return news.size() + news.size() / NEWS_PER_AD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == AD) {
            return new AdViewHolder(LayoutInflater.from(context).inflate(R.layout.native_ad_row, parent, false));
        }
        return new NewsViewHolder(LayoutInflater.from(context).inflate(R.layout.news_sample, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AdViewHolder) {
            // A new request is built every time an ad row is bound, including when it scrolls back
            // into view.
            new com.google.android.gms.ads.AdLoader.Builder(context, NATIVE_AD_UNIT)
                    .forNativeAd(new NativeAdBinder((AdViewHolder) holder))
                    .build()
                    .loadAd(new AdRequest.Builder().build());
            return;
        }
        // Subtracts the ads that come before this position. For example, position 7 has 7 / 5 = 1
        // ad before it, so it shows news index 6.
        NewsModel item = news.get(position - position / (NEWS_PER_AD + 1));
        NewsViewHolder newsHolder = (NewsViewHolder) holder;
        newsHolder.titleView.setText(item.getTitle());
        newsHolder.dateView.setText(item.getPubDate());
        newsHolder.cardView.setOnClickListener(v -> {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("webUrl", item.getLink());
            context.startActivity(intent);
        });
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView dateView;
        public CardView cardView;

        public NewsViewHolder(View v) {
            super(v);
            titleView = v.findViewById(R.id.newsTitle);
            dateView = v.findViewById(R.id.newsDate);
            cardView = v.findViewById(R.id.cardView);
        }
    }

    /** An ad row; binding holds its container, which NativeAdBinder fills. */
    public class AdViewHolder extends RecyclerView.ViewHolder {
        /**
         * Lets code that holds only the holder reach the adapter that created it.
         */
        public final NewsAdapter newsAdapter = NewsAdapter.this;
        public final Binding binding;

        public AdViewHolder(View v) {
            super(v);
            // The row layout must contain a FrameLayout with id adContainer, since the lookup
            // result is passed on as that type.
            binding = new Binding(v.findViewById(R.id.adContainer));
        }
    }

    public static class Binding {
        public final FrameLayout adContainer;

        public Binding(FrameLayout adContainer) {
            this.adContainer = adContainer;
        }
    }
}
