/*
 * Lists ODI team rankings in sample_ranking rows, showing rank, points, rating, team name and a
 * flag loaded with Picasso. The flag URL is derived from the team name: Nepal has a fixed image,
 * and other teams use a flags path built from the lowercased name. Rows come straight from the
 * list given to the constructor.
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
import com.belmeria.nepalcricket.apimodels.Odi;

import java.util.ArrayList;

import com.squareup.picasso.Picasso;

/**
 * Adapter for ODI team rankings
 */
public class OdiRankingAdapter extends RecyclerView.Adapter<OdiRankingAdapter.OdiViewHolder> {

    public Context context;
    public ArrayList<Odi> odis;

    public OdiRankingAdapter(Context context, ArrayList<Odi> odis) {
        this.context = context;
        this.odis = odis;
    }

    @NonNull
    @Override
    public OdiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OdiViewHolder(
                LayoutInflater.from(context).inflate(R.layout.sample_ranking, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull OdiViewHolder holder, int position) {
        Odi odi = this.odis.get(position);

        // String.valueOf is needed because setText with an int would look the number up as a
        // string resource id and fail.
        holder.position.setText(String.valueOf(odi.rank));
        holder.points.setText(String.valueOf(odi.points));
        holder.ratings.setText(String.valueOf(odi.rating));
        holder.teamName.setText(odi.team);
        holder.teamName.setSelected(true);

        // Other names are lowercased with every space turned into a hyphen, so "Papua New Guinea"
        // loads ".../flags/papua-new-guinea.png"; "NEPAL" also matches the fixed image. A null
        // team name throws NullPointerException at toLowerCase.
        String imageUrl = odi.team.toLowerCase().equals("nepal")
                ? "https://upload.wikimedia.org/wikipedia/commons/thumb/9/9b/Flag_of_Nepal.svg/492px-Flag_of_Nepal.svg.png"
                : "https://api.bdcrictime.com/flags/" + odi.team.toLowerCase().replace(" ", "-") + ".png";
        // Loaded with a null callback, so load failures are not reported.
        Picasso.get().load(imageUrl).into(holder.teamLogo, null);
    }

    @Override
    public int getItemCount() {
        return this.odis.size();
    }

    /**
     * Caches the views of one sample_ranking row; position comes from the pos id.
     */
    public class OdiViewHolder extends RecyclerView.ViewHolder {
        public ImageView teamLogo;
        public TextView position;
        public TextView teamName;
        public TextView points;
        public TextView ratings;

        public OdiViewHolder(View itemView) {
            super(itemView);
            this.teamLogo = itemView.findViewById(R.id.teamLogo);
            this.position = itemView.findViewById(R.id.pos);
            this.teamName = itemView.findViewById(R.id.teamName);
            this.points = itemView.findViewById(R.id.points);
            this.ratings = itemView.findViewById(R.id.ratings);
        }
    }
}
