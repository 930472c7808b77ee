/*
 * Holds the Ranks block inside a ranking reply.
 */
package com.belmeria.nepalcricket.bdcrictime;

public class RankingResponse {
   public Ranks ranks;

    public Ranks getRanks() {
        return ranks;
    }
}
