package com.belmeria.nepalcricket.activity;

import com.belmeria.nepalcricket.espnapi.Match;

import java.util.Comparator;

// Orders matches by their parsed start time
public final class UpcomingStartTimeComparator implements Comparator {
        public final UpcomingMatchesCallback owner;

        public UpcomingStartTimeComparator(UpcomingMatchesCallback owner) {
            this.owner = owner;
        }

        /**
         * Sorts ascending by the value timeHelper.toMillis returns for each start time.
         */
        @Override
        public final int compare(Object first, Object second) {
            Match a = (Match) first;
            Match b = (Match) second;
            return Long.compare(
                    owner.activity.timeHelper.toMillis(a.startTime),
                    owner.activity.timeHelper.toMillis(b.startTime)
            );
        }
    }
