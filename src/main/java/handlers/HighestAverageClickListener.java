/*
 * Label-only subclass; this batting "Highest Average" differs from the bowling label "Best
 * Average".
 */
package handlers;

import com.belmeria.nepalcricket.activity.StatListActivity;

/** The "Highest Average" row of the stats menu. */
public class HighestAverageClickListener extends StatTypeClickListener {
    public HighestAverageClickListener(StatListActivity activity) {
        super(activity, "Highest Average");
    }
}
