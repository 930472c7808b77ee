/*
 * Opens SquadActivity for the host's home team. It passes the team name taken from homeTeamView's
 * current text, the seriesId and matchId copied from the activity intent (0 when absent),
 * homeTeamId, and a "type" extra.
 */
package app.cricket.ui2;

import android.content.Intent;
import android.view.View;

import com.belmeria.nepalcricket.activity.SquadActivity;

public class SquadClickListener implements View.OnClickListener{

    public final MatchInfoFragment host;

    public SquadClickListener(MatchInfoFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {

        // When the hosting activity's "type" extra equals "upcoming", the squad screen receives
        // type "squad"; any other value sends "hi".
        if(host.requireActivity().getIntent().getStringExtra("type").equals("upcoming")){

            host.startActivity(new Intent(host.getContext(), SquadActivity.class).putExtra("teamName", host.homeTeamView.getText().toString()).putExtra("seriesId",host.requireActivity().getIntent().getIntExtra("seriesId",0)).putExtra("matchId",host.requireActivity().getIntent().getIntExtra("matchId",0)).putExtra("type","squad").putExtra("teamId",host.homeTeamId));
        }else{
            host.startActivity(new Intent(host.getContext(), SquadActivity.class).putExtra("teamName", host.homeTeamView.getText().toString()).putExtra("seriesId",host.requireActivity().getIntent().getIntExtra("seriesId",0)).putExtra("matchId",host.requireActivity().getIntent().getIntExtra("matchId",0)).putExtra("type","hi").putExtra("teamId",host.homeTeamId));

        }

    }
}
