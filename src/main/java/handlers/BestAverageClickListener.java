/*
 * Supplies just the label; StatTypeClickListener does the rest, so the text must stay exact.
 */
package handlers;

import com.belmeria.nepalcricket.activity.StatListActivity;

/** The "Best Average" row of the stats menu. */
public class BestAverageClickListener extends StatTypeClickListener {
    public BestAverageClickListener(StatListActivity activity) {
        super(activity, "Best Average");
    }
}
