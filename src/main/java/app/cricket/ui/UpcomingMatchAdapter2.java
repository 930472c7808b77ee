/*
 * Binds a list of matches into RecyclerView rows: onCreateViewHolder inflates a row layout and
 * wraps it in UpcomingMatchViewHolder, which looks up its child views once, and onBindViewHolder
 * fills those views from the Match at the row's position. Binding runs in two separate try blocks,
 * so a failure while setting names, title or images does not stop the scores being written. The
 * two image URL fields are shared scratch state, overwritten on every bind just before use.
 */
package app.cricket.ui;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.espnapi.Match;
import com.squareup.picasso.Picasso;

import java.util.List;

public class UpcomingMatchAdapter2 extends RecyclerView.Adapter {
    public Context context;
    public List<Match> matches;
    /**
     * Rewritten on each bind, so they only hold the URLs of the most recently bound row.
     */
    public String homeImageUrl;
    public String awayImageUrl;

    public UpcomingMatchAdapter2(Context context, List<Match> matches) {

        this.context = context;
        this.matches = matches;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new UpcomingMatchViewHolder(LayoutInflater.from(context).inflate(R.layout.sample_upcoming, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UpcomingMatchViewHolder upcomingMatchViewHolder = (UpcomingMatchViewHolder) holder;
        final Match match = matches.get(position);
        // Teams index 0 is shown as home and index 1 as away; a list shorter than two throws here
        // and the rest of this block is skipped.
        try {
            upcomingMatchViewHolder.awayTeamName.setText(match.teams.get(1).team.abbreviation);
            upcomingMatchViewHolder.homeTeamName.setText(match.teams.get(0).team.abbreviation);
            // INVISIBLE rather than GONE keeps the view's space in the layout.
            upcomingMatchViewHolder.gameName.setVisibility(View.INVISIBLE);
            upcomingMatchViewHolder.stadium.setText(match.statusText);
            // For example a series name "Tri Series" with title "Final" gives "Tri Series, Final";
            // a null title shows the series name alone.
            if(match.title == null){
                upcomingMatchViewHolder.gameTitle.setText(match.series.name);
            }
            else {
                upcomingMatchViewHolder.gameTitle.setText(match.series.name+", "+match.title);
            }
            upcomingMatchViewHolder.live.setText("Live");
            // A team with no image falls back to a fixed placeholder image; otherwise the image
            // path is appended to a fixed URL prefix.
            if(match.teams.get(0).team.image==null){
                homeImageUrl ="https://m-tv.imgix.net/b949d9a77f6575beb96aa03ce32e6a7dd9fb3c0a6810d1dad000ccadb6e86c0c.png";
            }

            else {
                homeImageUrl = "https://img1.hscicdn.com/image/upload/f_auto,t_s_100/lsci" + match.teams.get(0).team.image.url;
            }

            if(match.teams.get(1).team.image==null){
                awayImageUrl = "https://m-tv.imgix.net/b949d9a77f6575beb96aa03ce32e6a7dd9fb3c0a6810d1dad000ccadb6e86c0c.png";
            }
            else {
                awayImageUrl = "https://img1.hscicdn.com/image/upload/f_auto,t_s_100/lsci" + match.teams.get(1).team.image.url;
            }
            Picasso.get().load(homeImageUrl).into(upcomingMatchViewHolder.homeTeamImg, null);
            Picasso.get().load(awayImageUrl).into(upcomingMatchViewHolder.awayTeamImg, null);
            upcomingMatchViewHolder.cardView.setOnClickListener(new MatchScoreboardClickListener2(this, match));
        } catch (Exception e) {
            // Errors are only logged; views not yet set keep whatever a recycled holder showed
            // before.
            Log.d("appdebug", e.getLocalizedMessage());
        }

        try {
            // A missing score is shown as "0/0"; otherwise the score is written through string
            // concatenation, so its toString form is displayed.
            if(match.teams.get(1).score==null){
                upcomingMatchViewHolder.awayTeamScore.setText("0/0");
            }
            else{
                upcomingMatchViewHolder.awayTeamScore.setText(match.teams.get(1).score+"");
            }
            if(match.teams.get(0).score==null){
                upcomingMatchViewHolder.homeTeamScore.setText("0/0");
            }
            else{
                upcomingMatchViewHolder.homeTeamScore.setText(match.teams.get(0).score+"");
            }

        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {

        return matches.size();
    }

    public class UpcomingMatchViewHolder extends RecyclerView.ViewHolder {

        public TextView homeTeamName, awayTeamName, stadium, gameTitle, gameName, live, homeTeamScore, awayTeamScore;
        public ImageView homeTeamImg, awayTeamImg;
        public CardView cardView;

        /**
         * Child views are found once per inflated row and reused on every rebind of this holder.
         */
        public UpcomingMatchViewHolder(View itemView) {
            super(itemView);
            homeTeamName = itemView.findViewById(R.id.homeTeamName);
            awayTeamName = itemView.findViewById(R.id.awayTeamName);
            stadium = itemView.findViewById(R.id.stadium);
            homeTeamImg = itemView.findViewById(R.id.homeTeamImg);

            awayTeamImg = itemView.findViewById(R.id.awayTeamImg);
            cardView = itemView.findViewById(R.id.cardView);
            live = itemView.findViewById(R.id.live);
            gameTitle = itemView.findViewById(R.id.gameTitle);
            gameName = itemView.findViewById(R.id.gameName);
            homeTeamScore = itemView.findViewById(R.id.homeTeamScore);
            awayTeamScore = itemView.findViewById(R.id.awayTeamScore);
        }


    }

}
