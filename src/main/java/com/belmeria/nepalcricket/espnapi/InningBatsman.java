/*
 * Parsed batsman line of a scorecard innings, with getRuns and two static comparators that sort
 * the lines either into fall-of-wickets order or by runs scored.
 */
package com.belmeria.nepalcricket.espnapi;

import java.util.Comparator;

/**
 * A batsman's line in one innings of a scorecard. battedType is "yes" for one who batted, "DNB"
 * for one who did not; dismissalBatsman is null while not out. fowWicketNum is the wicket that
 * fell with this batsman, at fowRuns after fowOvers.
 */
public class InningBatsman {
    public Player player;
    public Player dismissalBatsman;
    public int runs;
    public int balls;
    public int fours;
    public int sixes;
    public int fowWicketNum;
    public int fowRuns;
    public double fowOvers;
    public double strikerate;
    public String battedType;

    public int getRuns() {
        return runs;
    }

    /** Fall of wickets: first wicket first. */
    public static Comparator<InningBatsman> wicketComparator = new Comparator<InningBatsman>() {
        @Override
        public int compare(InningBatsman o1, InningBatsman o2) {
            // Ascending order: wickets 1 and 3 give 1 - 3 = -2, so the batsman out at the first
            // wicket leads.
            return o1.fowWicketNum - o2.fowWicketNum;
        }
    };

    /** Best batsmen: most runs first. */
    public static Comparator<InningBatsman> bestCompare = new Comparator<InningBatsman>() {
        @Override
        public int compare(InningBatsman o1, InningBatsman o2) {
            // Operands are swapped for descending order: 45 and 12 runs give 12 - 45 < 0, so 45
            // comes first, and ties keep their input order under a stable sort.
            return o2.runs - o1.runs;
        }
    };
}
