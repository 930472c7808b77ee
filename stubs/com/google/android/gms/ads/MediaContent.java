// Stand-in for Google Mobile Ads' MediaContent (not served): the media of a native ad, of which there is none.
package com.google.android.gms.ads;

/**
 * Empty, whereas the real interface has members such as getAspectRatio and hasVideoContent.
 */
public interface MediaContent {
}
