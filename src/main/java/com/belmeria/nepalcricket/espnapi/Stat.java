/*
 * Data holder for one career-average row; batting and bowling rows share this single shape and are
 * told apart by type.
 */
package com.belmeria.nepalcricket.espnapi;

/**
 * One career-average row. type is "BATTING" or "BOWLING"; cl is the class of cricket
 * (1 Test, 2 ODI, 3 T20I, 6 T20).
 */
public class Stat {
    public String type;
    public int cl;
    /*---------------------------------INTEGER---------------------------------------*/
    public int mt, in, bl, rn, hn, ft, fo, si, no, wk, fw, fwk, tw;
    /*-------------------------------DECIMAL (Double in java)----------------------------------*/
    public double avg, sr, bwe;
    /*--------------------------------STRING------------------------------------------*/
    public String hs, bbi;
}
