/*
 * Label-only subclass; StatTypeClickListener opens the list with this label and the current cid.
 */
package handlers;

import com.belmeria.nepalcricket.activity.StatListActivity;

/** The "Most Wickets" row of the stats menu. */
public class MostWicketsClickListener extends StatTypeClickListener {
    public MostWicketsClickListener(StatListActivity activity) {
        super(activity, "Most Wickets");
    }
}
