/*
 * Opens SquadActivity for the away team of a MatchInfoFragment, passing the away name view's text,
 * the series and match ids from the hosting intent, and awayTeamId.
 */
package app.cricket.ui2;

import android.content.Intent;
import android.view.View;

import com.belmeria.nepalcricket.activity.SquadActivity;

public class SquadOpenListener implements View.OnClickListener {
    public final MatchInfoFragment fragment;

    public SquadOpenListener(MatchInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The intent's "type" extra must be present, because equals is called on it directly.
        // "upcoming" sends type "squad", and any other value sends "hi". All other extras are the
        // same in both branches.
        if (fragment.requireActivity().getIntent().getStringExtra("type").equals("upcoming")) {
            fragment.startActivity(new Intent(fragment.getContext(), SquadActivity.class)
                    .putExtra("teamName", fragment.awayTeamView.getText().toString())
                    .putExtra("seriesId", fragment.requireActivity().getIntent()
                            .getIntExtra("seriesId", 0))
                    .putExtra("matchId", fragment.requireActivity().getIntent()
                            .getIntExtra("matchId", 0))
                    .putExtra("type", "squad")
                    .putExtra("teamId", fragment.awayTeamId));
        } else {
            fragment.startActivity(new Intent(fragment.getContext(), SquadActivity.class)
                    .putExtra("teamName", fragment.awayTeamView.getText().toString())
                    .putExtra("seriesId", fragment.requireActivity().getIntent()
                            .getIntExtra("seriesId", 0))
                    .putExtra("matchId", fragment.requireActivity().getIntent()
                            .getIntExtra("matchId", 0))
                    .putExtra("type", "hi").putExtra("teamId", fragment.awayTeamId));
        }
    }
}
