package com.belmeria.nepalcricket.activity;

import s3.c_2;

/**
 * Passed to MobileAds.a by PointsActivity. Its a() does nothing.
 */
public class AdsInitListener implements c_2 {
    @Override
    public void a() {

    }
}
