/*
 * Lists T20 team rankings in sample_ranking rows with rank, points, rating, team name and a flag
 * loaded with Picasso. The flag URL comes from the team name: Nepal gets a fixed image, and other
 * teams get a flags path built from the lowercased name. The same layout, ids and URL rule are
 * used by OdiRankingAdapter, and rows are read directly from the list given to the constructor.
 */
package app.cricket.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.apimodels.T20s;

import java.util.ArrayList;

import com.squareup.picasso.Picasso;

/**
 * Adapter for T20 team rankings
 */
public class T20RankingAdapter extends RecyclerView.Adapter<T20RankingAdapter.T20ViewHolder> {

    public Context context;
    public ArrayList<T20s> teams;

    public T20RankingAdapter(Context context, ArrayList<T20s> teams) {
        this.context = context;
        this.teams = teams;
    }

    @NonNull
    @Override
    public T20ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new T20ViewHolder(
                LayoutInflater.from(context).inflate(R.layout.sample_ranking, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull T20ViewHolder holder, int position) {
        T20s team = this.teams.get(position);

        // Numbers go through String.valueOf, since setText with an int would treat the value as a
        // string resource id and fail.
        holder.position.setText(String.valueOf(team.rank));
        holder.points.setText(String.valueOf(team.points));
        holder.ratings.setText(String.valueOf(team.rating));
        holder.teamName.setText(team.team);
        holder.teamName.setSelected(true);

        // The comparison ignores case, so "Nepal" and "NEPAL" both get the fixed image; other
        // names become lowercase with each space replaced by a hyphen, so "United Arab Emirates"
        // gives ".../flags/united-arab-emirates.png". A null name throws NullPointerException.
        String imageUrl = team.team.toLowerCase().equals("nepal")
                ? "https://upload.wikimedia.org/wikipedia/commons/thumb/9/9b/Flag_of_Nepal.svg/492px-Flag_of_Nepal.svg.png"
                : "https://api.bdcrictime.com/flags/" + team.team.toLowerCase().replace(" ", "-") + ".png";
        // The null callback means a missing flag is not reported.
        Picasso.get().load(imageUrl).into(holder.teamLogo, null);
    }

    @Override
    public int getItemCount() {
        return this.teams.size();
    }

    /**
     * Caches one sample_ranking row's views; position maps to the pos id, and points and ratings
     * are found in a different order from their declarations.
     */
    public class T20ViewHolder extends RecyclerView.ViewHolder {
        public ImageView teamLogo;
        public TextView position;
        public TextView teamName;
        public TextView ratings;
        public TextView points;

        public T20ViewHolder(View itemView) {
            super(itemView);
            this.teamLogo = itemView.findViewById(R.id.teamLogo);
            this.position = itemView.findViewById(R.id.pos);
            this.teamName = itemView.findViewById(R.id.teamName);
            this.points = itemView.findViewById(R.id.points);
            this.ratings = itemView.findViewById(R.id.ratings);
        }
    }
}
