/*
 * Subclasses only pass a label, and each tap builds a fresh intent to StatsShowActivity.
 */
package handlers;

import android.content.Intent;
import android.view.View;

import com.belmeria.nepalcricket.activity.StatListActivity;
import com.belmeria.nepalcricket.activity.StatsShowActivity;

/**
 * A row of the stats menu: opens StatsShowActivity with the row's label as "statType" (the exact
 * label StatsShowActivity switches on) and the menu's competition id as "cid".
 */
public class StatTypeClickListener implements View.OnClickListener {
    private final StatListActivity activity;
    /**
     * Passed on unchanged, so any edit must be mirrored in StatsShowActivity's switch.
     */
    private final String statType;

    public StatTypeClickListener(StatListActivity activity, String statType) {
        this.activity = activity;
        this.statType = statType;
    }

    @Override
    public void onClick(View view) {
        // categoryId is read at click time, so a later change on the menu applies to the next tap.
        activity.startActivity(new Intent(activity, StatsShowActivity.class)
                .putExtra("statType", statType)
                .putExtra("cid", activity.categoryId));
    }
}
