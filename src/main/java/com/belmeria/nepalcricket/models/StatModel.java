/*
 * Immutable holder: all five values are set once by the constructor and only read back through the
 * getters.
 */
package com.belmeria.nepalcricket.models;

/**
 * One row of a stats list or one top-player card: image URL, name, a second column (matches, a
 * team figure, or the card's label), the statistic and the competition id it belongs to.
 */
public class StatModel {
    private final String imageUrl;
    private final String name;
    private final String col2;
    /**
     * The statistic is kept as text, so any number formatting is done by whoever builds the model.
     */
    private final String stat;
    /**
     * A plain int that nothing here validates.
     */
    private final int cid;

    public StatModel(String imageUrl, String name, String col2, String stat, int cid) {
        this.imageUrl = imageUrl;
        this.name = name;
        this.col2 = col2;
        this.stat = stat;
        this.cid = cid;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getCol2() {
        return col2;
    }

    public String getStat() {
        return stat;
    }

    public int getCid() {
        return cid;
    }
}
