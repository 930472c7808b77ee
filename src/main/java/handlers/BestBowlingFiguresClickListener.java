/*
 * Label-only subclass; the string travels unchanged as the "statType" extra and must match
 * exactly.
 */
package handlers;

import com.belmeria.nepalcricket.activity.StatListActivity;

/** The "Best Bowling Figures" row of the stats menu. */
public class BestBowlingFiguresClickListener extends StatTypeClickListener {
    public BestBowlingFiguresClickListener(StatListActivity activity) {
        super(activity, "Best Bowling Figures");
    }
}
