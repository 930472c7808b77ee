/*
 * Parsed data for one innings, plus two static comparators that order its bowler lines, each by
 * subtracting one int field.
 */
package com.belmeria.nepalcricket.espnapi;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * One innings of a scorecard: the total, the batting and bowling lines and the fall of wickets.
 */
public class Inning {
    public Team team;
    public int runs;
    public int wickets;
    public int extras;
    public int balls;
    public int totalBalls;
    public double overs;
    public ArrayList<InningBatsman> inningBatsmen;
    public ArrayList<InningBowler> inningBowlers;
    public List<Object> inningFallOfWickets;

    /** Fewest runs conceded first. */
    public static Comparator<InningBowler> runsCompare = new Comparator<InningBowler>() {
        @Override
        public int compare(InningBowler o1, InningBowler o2) {
            // Negative when o1 gave away fewer runs: 20 and 35 conceded give -15, so the bowler
            // with 20 comes first.
            return o1.conceded - o2.conceded;
        }
    };

    /** Most wickets first. */
    public static Comparator<InningBowler> wicketsCompare = new Comparator<InningBowler>() {
        @Override
        public int compare(InningBowler o1, InningBowler o2) {
            // Operands are swapped for descending order: 3 and 1 wickets give 1 - 3 = -2, so the
            // 3-wicket bowler comes first, and List.sort is stable, so ties keep their input
            // order.
            return o2.wickets - o1.wickets;
        }
    };
}
