/*
 * Label-only subclass; the base class attaches this text and the menu's competition id.
 */
package handlers;

import com.belmeria.nepalcricket.activity.StatListActivity;

/** The "Highest Runs" row of the stats menu. */
public class HighestRunsClickListener extends StatTypeClickListener {
    public HighestRunsClickListener(StatListActivity activity) {
        super(activity, "Highest Runs");
    }
}
