package handlers;

import com.belmeria.nepalcricket.activity.StatListActivity;

/** The "Team Wickets" row of the stats menu. */
public class TeamWicketsClickListener extends StatTypeClickListener {
    public TeamWicketsClickListener(StatListActivity activity) {
        super(activity, "Team Wickets");
    }
}
