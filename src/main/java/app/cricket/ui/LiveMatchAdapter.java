/*
 * Shows a card for each Match with both teams' abbreviations, scores and logos, the match and
 * series titles, and a status line. Index 0 of a match's teams is treated as home and index 1 as
 * away, both here and in the MatchScoreboardClickListener attached to each card, which uses this
 * adapter's context to open the scoreboard. Binding sits inside a catch-all, so a malformed match
 * only logs a message and leaves its card partly filled. The list is read directly for both count
 * and binding.
 */
package app.cricket.ui;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.espnapi.Match;

import java.util.List;

import com.squareup.picasso.Picasso;

/**
 * RecyclerView adapter for displaying live/upcoming cricket matches
 */
public class LiveMatchAdapter extends RecyclerView.Adapter<LiveMatchAdapter.LiveMatchViewHolder> {

    public Context context;
    public List<Match> matches;

    public LiveMatchAdapter(Context context, List<Match> matches) {
        this.context = context;
        this.matches = matches;
    }

    @NonNull
    @Override
    public LiveMatchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LiveMatchViewHolder(
                LayoutInflater.from(context).inflate(R.layout.sample_live_home, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull LiveMatchViewHolder holder, int position) {
        // Any exception during binding is logged with the "homelive" prefix. The card is left
        // partly bound instead of crashing the list.
        try {
            // When the list holds fewer than two matches, the card's existing LayoutParams object
            // is widened to MATCH_PARENT so a lone card spans the row.
            if (matches.size() < 2) {
                ViewGroup.LayoutParams params = holder.cardView.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }

            Match match = this.matches.get(position);

            // Bind team names
            holder.awayTeamName.setText(String.valueOf(match.teams.get(1).getTeam().abbreviation));
            holder.homeTeamName.setText(String.valueOf(match.teams.get(0).getTeam().abbreviation));

            // Bind match info
            holder.matchTitle.setText(match.title);
            holder.seriesTitle.setText(match.series.name);
            holder.dateAndTime.setSelected(true);

            // Bind status
            if (match.statusText.contains("{MATCH_START_HOURS")) {
                holder.dateAndTime.setText("Match yet to begin");
            } else if (match.status.contains("}")) {
                holder.dateAndTime.setText(match.statusText);
            } else {
                holder.dateAndTime.setText(match.status + " | " + match.statusText);
            }

            // Bind scores
            if (match.teams.get(0).score != null) {
                holder.homeTeamScore.setText(match.teams.get(0).score);
            }
            if (match.teams.get(1).score != null) {
                holder.awayTeamScore.setText(match.teams.get(1).score);
            }

            // Bind team logos
            try {
                // With no image, a fixed fallback URL is used; otherwise the image's url is
                // appended to the CDN prefix. MatchScoreboardClickListener builds the same URLs
                // for the scoreboard screen.
                String homeImgUrl = match.teams.get(0).team.image == null
                        ? "https://m-tv.imgix.net/b949d9a77f6575beb96aa03ce32e6a7dd9fb3c0a6810d1dad000ccadb6e86c0c.png"
                        : "https://img1.hscicdn.com/image/upload/f_auto,t_s_100/lsci" + match.teams.get(0).team.image.url;
                Picasso.get().load(homeImgUrl).into(holder.homeTeamImg, null);

                String awayImgUrl = match.teams.get(1).team.image == null
                        ? "https://m-tv.imgix.net/b949d9a77f6575beb96aa03ce32e6a7dd9fb3c0a6810d1dad000ccadb6e86c0c.png"
                        : "https://img1.hscicdn.com/image/upload/f_auto,t_s_100/lsci" + match.teams.get(1).team.image.url;
                Picasso.get().load(awayImgUrl).into(holder.awayTeamImg, null);
            } catch (Exception e) {
                // Logo failures are ignored so the card stays clickable
            }

            // Set click listener
            holder.cardView.setOnClickListener(new MatchScoreboardClickListener(this, match));

        } catch (Exception e) {
            // Logged under the "devuser" tag with the message prefixed by "homelive".
            Log.d("devuser", "homelive" + e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return this.matches.size();
    }

    /**
     * Caches the views of one sample_live_home card; seriesTitle comes from the gameTitle id and
     * matchTitle from the gameName id.
     */
    public class LiveMatchViewHolder extends RecyclerView.ViewHolder {
        public TextView seriesTitle;
        public TextView matchTitle;
        public TextView homeTeamName;
        public TextView awayTeamName;
        public TextView homeTeamScore;
        public TextView awayTeamScore;
        public TextView dateAndTime;
        public CardView cardView;
        public ImageView homeTeamImg;
        public ImageView awayTeamImg;

        public LiveMatchViewHolder(View itemView) {
            super(itemView);
            this.seriesTitle = itemView.findViewById(R.id.gameTitle);
            this.matchTitle = itemView.findViewById(R.id.gameName);
            this.homeTeamName = itemView.findViewById(R.id.homeTeamName);
            this.awayTeamName = itemView.findViewById(R.id.awayTeamName);
            this.homeTeamScore = itemView.findViewById(R.id.homeTeamScore);
            this.awayTeamScore = itemView.findViewById(R.id.awayTeamScore);
            this.dateAndTime = itemView.findViewById(R.id.dateAndTime);
            this.cardView = itemView.findViewById(R.id.cardView);
            this.homeTeamImg = itemView.findViewById(R.id.homeTeamImg);
            this.awayTeamImg = itemView.findViewById(R.id.awayTeamImg);
        }
    }
}
