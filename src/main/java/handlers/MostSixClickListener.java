/*
 * Label-only subclass; the plural label, not the class name, is what gets sent.
 */
package handlers;

import com.belmeria.nepalcricket.activity.StatListActivity;

/** The "Most Sixes" row of the stats menu. */
public class MostSixClickListener extends StatTypeClickListener {
    public MostSixClickListener(StatListActivity activity) {
        super(activity, "Most Sixes");
    }
}
