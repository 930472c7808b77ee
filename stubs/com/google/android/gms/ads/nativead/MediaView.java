// Stand-in for Google Mobile Ads' native-ad MediaView (not served): an empty FrameLayout.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Nothing to show: there is no media. */
    public void setMediaContent(MediaContent mediaContent) {
    }

    /**
     * The scale type is ignored; the real view applies it to the main image.
     */
    public void setImageScaleType(ImageView.ScaleType scaleType) {
    }
}
