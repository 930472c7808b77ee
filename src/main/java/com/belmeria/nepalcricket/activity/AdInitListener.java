package com.belmeria.nepalcricket.activity;

import s3.c_2;

/**
 * Initialization listener for MobileAds; completion is deliberately ignored.
 */
public final class AdInitListener implements c_2 {

    @Override
    public void a() {
    }
}
