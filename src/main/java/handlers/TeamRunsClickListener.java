package handlers;

import com.belmeria.nepalcricket.activity.StatListActivity;

/** The "Team Runs" row of the stats menu. */
public class TeamRunsClickListener extends StatTypeClickListener {
    public TeamRunsClickListener(StatListActivity activity) {
        super(activity, "Team Runs");
    }
}
