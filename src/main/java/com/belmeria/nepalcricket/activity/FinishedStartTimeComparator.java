package com.belmeria.nepalcricket.activity;

import com.belmeria.nepalcricket.espnapi.Match;

import java.util.Comparator;

// Orders matches by their parsed start time
public final class FinishedStartTimeComparator implements Comparator {
        public final FinishedMatchesCallback owner;

        public FinishedStartTimeComparator(FinishedMatchesCallback owner) {
            this.owner = owner;
        }

        /**
         * Sorts ascending by the value timeHelper.toMillis returns for each start time, parsed as a long.
         * A value that does not parse throws NumberFormatException and stops the sort.
         */
        @Override
        public final int compare(Object first, Object second) {
            Match a = (Match) first;
            Match b = (Match) second;
            return Long.compare(
                    Long.parseLong(String.valueOf(owner.activity.timeHelper.toMillis(a.startTime))),
                    Long.parseLong(String.valueOf(owner.activity.timeHelper.toMillis(b.startTime)))
            );
        }
    }
