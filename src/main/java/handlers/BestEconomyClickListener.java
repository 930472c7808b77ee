/*
 * Passes only its label to StatTypeClickListener, which opens the stats list with it and the
 * menu's cid.
 */
package handlers;

import com.belmeria.nepalcricket.activity.StatListActivity;

/** The "Best Economy Rate" row of the stats menu. */
public class BestEconomyClickListener extends StatTypeClickListener {
    public BestEconomyClickListener(StatListActivity activity) {
        super(activity, "Best Economy Rate");
    }
}
