/*
 * Binds each banner image through Picasso and sets a tap listener. On each tap, the listener
 * decides whether to open WebViewActivity, passing the banner's link under "webUrl".
 */
package app.cricket.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.nepalcricket.Model.BannerModel;
import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.activity.WebViewActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The home banners. A banner whose link is "hi" (none given) opens nothing; any other opens its
 * link in WebViewActivity.
 */
public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.BannerViewHolder> {
    /**
     * Used both to inflate rows and as the context that starts WebViewActivity.
     */
    public Activity activity;
    public ArrayList<BannerModel> banners;

    public BannerAdapter(Activity activity, ArrayList<BannerModel> banners) {
        this.activity = activity;
        this.banners = banners;
    }

    @Override
    public BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.banner_sample, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BannerViewHolder holder, int position) {
        BannerModel banner = banners.get(position);
        // No callback is passed, so a load's success or failure goes unreported.
        Picasso.get().load(banner.getBannerImg()).into(holder.bannerImg, null);
        holder.bannerImg.setOnClickListener(v -> {
            // The comparison is exact and runs at tap time. A link of "Hi" would be opened, and a
            // null link would throw NullPointerException when tapped.
            if (!banner.getWebLink().equals("hi")) {
                activity.startActivity(new Intent(activity, WebViewActivity.class).putExtra("webUrl", banner.getWebLink()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return banners.size();
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {
        /**
         * Both the banner picture and the tap target.
         */
        public ImageView bannerImg;

        public BannerViewHolder(View v) {
            super(v);
            bannerImg = v.findViewById(R.id.bannerImg);
        }
    }
}
