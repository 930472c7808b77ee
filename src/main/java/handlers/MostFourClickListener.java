/*
 * Label-only subclass; the label reads "Most Fours" even though the class name is singular.
 */
package handlers;

import com.belmeria.nepalcricket.activity.StatListActivity;

/** The "Most Fours" row of the stats menu. */
public class MostFourClickListener extends StatTypeClickListener {
    public MostFourClickListener(StatListActivity activity) {
        super(activity, "Most Fours");
    }
}
