// Stand-in for Google Mobile Ads' LoadAdError (not served): the only outcome of a load here.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /**
     * Unlike the real LoadAdError, there is no getResponseInfo.
     */
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
