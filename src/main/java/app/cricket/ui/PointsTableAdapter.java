/*
 * Renders a points table from PointsTableUpdate rows, each wrapping a TeamStat and a group name.
 * Every row shows a team's name, image, played, won, lost, drawn, net run rate and points. A group
 * heading appears above the first row of each run of equal group names. The heading logic compares
 * each row with the one before it, so the list must arrive with each group's rows next to each
 * other.
 */
package app.cricket.ui;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.espnapi.PointsTableUpdate;
import com.belmeria.nepalcricket.espnapi.TeamStat;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Objects;

public class PointsTableAdapter extends RecyclerView.Adapter<PointsTableAdapter.PointsTableViewHolder>{
    public Context context;
    public ArrayList<PointsTableUpdate> items;

    public PointsTableAdapter(Context context, ArrayList<PointsTableUpdate> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public PointsTableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.points_table_sample,parent,false);
        return new PointsTableViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PointsTableViewHolder holder, int position) {
        // Only the team stats go into a local; the group name is read from the list itself so it
        // can be compared with the previous entry.
        TeamStat item = items.get(position).getTeamStat();
        try{
            // The group header is shown only where the group name changes from the row above
            if (position == 0 || !Objects.equals(items.get(position - 1).getGrpName(), items.get(position).getGrpName())) {
                holder.groupView.setText(items.get(position).getGrpName());
                holder.groupView.setVisibility(View.VISIBLE);
            } else {
                // GONE rather than INVISIBLE, so a recycled row that earlier held a heading gives
                // its space back.
                holder.groupView.setVisibility(View.GONE);
            }
            holder.teamNameView.setText(item.teamInfo.name);
            holder.wonView.setText(String.valueOf(item.matchesWon));
            holder.lostView.setText(String.valueOf(item.matchesLost));
            // The tied column shows matchesDrawn.
            holder.tiedView.setText(String.valueOf(item.matchesDrawn));
            holder.matchView.setText(String.valueOf(item.matchesPlayed));
            // getNrr and getPoints are shown through String.valueOf, with no extra rounding or
            // formatting.
            holder.netRunRateView.setText(String.valueOf(item.getNrr()));
            holder.pointsView.setText(String.valueOf(item.getPoints()));
            // The selected state lets these views marquee when their layout uses that ellipsize
            // mode.
            holder.pointsView.setSelected(true);
            holder.wonView.setSelected(true);
            holder.lostView.setSelected(true);
            holder.tiedView.setSelected(true);
            holder.matchView.setSelected(true);
            holder.netRunRateView.setSelected(true);
            // This runs last, so if this line throws for a team without an image, every text above
            // has already been set and only the image is skipped.
            Picasso.get().load("https://img1.hscicdn.com/image/upload/f_auto,t_s_100/lsci" + item.teamInfo.image.getUrl())
                    .into(holder.teamImage,null);
        }catch (Exception ex){
            Log.d("robin",ex.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class PointsTableViewHolder extends RecyclerView.ViewHolder{
        public ImageView teamImage;
        public TextView groupView;
        public TextView teamNameView;
        public TextView wonView;
        public TextView lostView;
        public TextView tiedView;
        public TextView matchView;
        public TextView netRunRateView;
        public TextView pointsView;


        public PointsTableViewHolder(View view) {
            super(view);
            tiedView = view.findViewById(R.id.tied);
            wonView = view.findViewById(R.id.won);
            lostView = view.findViewById(R.id.lost);
            netRunRateView = view.findViewById(R.id.netRunRate);
            matchView = view.findViewById(R.id.match);
            pointsView = view.findViewById(R.id.points);
            teamNameView = view.findViewById(R.id.teamName);
            teamImage = view.findViewById(R.id.teamImg);
            groupView = view.findViewById(R.id.groups);
        }
    }
}
