/*
 * Label-only subclass of StatTypeClickListener; the text is the exact key sent as "statType".
 */
package handlers;

import com.belmeria.nepalcricket.activity.StatListActivity;

/** The "Highest Strike Rate" row of the stats menu. */
public class HighestStrikeRateClickListener extends StatTypeClickListener {
    public HighestStrikeRateClickListener(StatListActivity activity) {
        super(activity, "Highest Strike Rate");
    }
}
