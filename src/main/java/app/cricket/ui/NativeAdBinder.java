/*
 * Handles a native ad loaded for one NewsAdapter.AdViewHolder. It inflates native_ads_layout
 * through the news adapter's activity, registers each asset view on the NativeAdView, fills the
 * views from the ad, and then attaches the ad to the view. The finished view replaces whatever the
 * holder's ad container held before. Required assets (headline, media) are always filled; optional
 * ones are hidden when the ad lacks them.
 */
package app.cricket.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.belmeria.nepalcricket.R;

/**
 * Native ad binder for admob sdk nativeAds
 */
public class NativeAdBinder implements NativeAd.OnNativeAdLoadedListener {
    /**
     * Supplies the activity, through its newsAdapter, for inflation, and the binding whose
     * adContainer receives the ad.
     */
    public final NewsAdapter.AdViewHolder owner;

    public NativeAdBinder(NewsAdapter.AdViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Inflated with a null parent, so the root's layout attributes are not applied until the
        // view is added to the container below.
        NativeAdView adView = (NativeAdView) owner.newsAdapter.activity.getLayoutInflater()
                .inflate(R.layout.native_ads_layout, null);

        // Set the media view.
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        // Each lookup expects that id in native_ads_layout; a missing id leaves the asset null and
        // the later getter calls throw.
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // Media content is set with no null check, unlike the optional assets below.
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        adView.getMediaView().setImageScaleType(ImageView.ScaleType.CENTER_CROP);

        // Optional assets are hidden when the ad does not provide them.
        if (nativeAd.getBody() == null) {
            // INVISIBLE keeps the empty slot's space in the layout, so the other assets do not
            // shift.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            // The icon alone uses GONE, so its space collapses when the ad has none.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called after all asset views are registered and filled, so the ad is attached to a fully
        // populated view.
        adView.setNativeAd(nativeAd);

        // Move the ad view into the ad container.
        owner.binding.adContainer.removeAllViews();
        owner.binding.adContainer.addView(adView);
    }
}
