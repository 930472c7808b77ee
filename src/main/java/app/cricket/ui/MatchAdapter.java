/*
 * Binds a list of Match objects to rows of the recent-matches layout, one row per entry. Each row
 * shows the match's status text and the image of the team whose id equals the winner id, loaded by
 * Picasso from a fixed image-host prefix plus that team's image path. Tapping a row's head-to-head
 * area hands that match to ScoreBoardClickListener, which opens the scoreboard. The list given to
 * the constructor is kept and read on every bind and count, so changes to it show only after the
 * adapter is notified.
 */
package app.cricket.ui;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.espnapi.Match;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MatchAdapter extends RecyclerView.Adapter<MatchAdapter.MatchViewHolder> {
    public Context context;
    public ArrayList<Match> matches;


    public MatchAdapter(Context context, ArrayList<Match> matches) {
        this.context = context;
        this.matches = matches;
    }

    @Override
    public MatchAdapter.MatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sample_recent_matches,parent,false);
        return new MatchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MatchAdapter.MatchViewHolder holder, int position) {
        Match m = matches.get(position);
        holder.statusView.setText(m.statusText);
        // A fresh listener on each bind captures this position's match, so a recycled row always
        // opens the match it now shows, not the one it showed before.
        holder.headToHeadLayout.setOnClickListener(new ScoreBoardClickListener(this, m));
        // Any failure in this block ends in the catch below, for example a teams list shorter than
        // the index used or a team with no image.
        try {
            // Shows the image of the winning team
            if (m.winnerTeamId==m.teams.get(0).team.id){
                Picasso.get().load("https://img1.hscicdn.com/image/upload/f_auto,t_s_100/lsci"+m.teams.get(0).team.image.url).into(holder.teamImage, null);
            }else {
                // Every winner id other than the first team's, including one that matches neither
                // team, ends up here and loads the second team's image.
                Picasso.get().load("https://img1.hscicdn.com/image/upload/f_auto,t_s_100/lsci"+m.teams.get(1).team.image.url).into(holder.teamImage, null);
            }
        }catch (Exception ex){
            Log.d("robin",ex.getLocalizedMessage());
            // No image for this match, such as a winning team without one: the row drops the
            // image, and any load still pending, of the match it showed before.
            Picasso.get().cancelRequest(holder.teamImage);
            holder.teamImage.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    public class MatchViewHolder extends RecyclerView.ViewHolder{
        public TextView statusView;
        public ImageView teamImage;
        public LinearLayout headToHeadLayout;

        public MatchViewHolder(View v) {
            super(v);
            statusView = v.findViewById(R.id.statusText);
            teamImage = v.findViewById(R.id.teamImg);
            headToHeadLayout = v.findViewById(R.id.headToHeadLayout);
        }
    }
}
