/*
 * Holds an image and a link, both set once in the constructor. With no setters, the only way to
 * change them is a direct field write from the same package.
 */
package com.belmeria.nepalcricket.Model;

/**
 * One home banner: an image and the page it opens ("hi" when it opens none).
 */
public class BannerModel {
    String bannerImg;
    String webLink;

    public BannerModel(String bannerImg, String webLink) {
        this.bannerImg = bannerImg;
        this.webLink = webLink;
    }

    public String getBannerImg() {
        return bannerImg;
    }

    public String getWebLink() {
        return webLink;
    }
}
