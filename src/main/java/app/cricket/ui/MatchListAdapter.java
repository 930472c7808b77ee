/*
 * Lists matches as cards and inserts a banner ad as every fifth row, so three methods must stay in
 * step. getItemViewType picks the row type from the position, getItemCount adds one banner per
 * four matches, and onBindViewHolder maps a row position back to a match index. Match rows show
 * both teams' abbreviations and logos, the ground, series and title, and the start time split by
 * convertDate and convertTime into a local date and a local clock time. Banner rows create an
 * AdLoader and call load each time they are bound.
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

import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;
import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.espnapi.Match;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import utils.AdLoader;

public class MatchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<Match> matches;
    /**
     * Logo urls of the most recently bound match row only; each bind overwrites both before
     * loading them.
     */
    public String homeImageUrl, awayImageUrl;

    public MatchListAdapter(Context context, List<Match> matches) {
        this.context = context;
        this.matches = matches;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        // getItemViewType only returns 0 for a match and 1 for a banner, so the final null return
        // is not reached with those types.
        if (viewType == UpcomingMatchHolder.TYPE_UPCOMING) {
            View view = layoutInflater.inflate(R.layout.sample_upcoming, parent, false);
            return new UpcomingMatchHolder(view);
        } else if (viewType == 1) {
            View view = layoutInflater.inflate(R.layout.banner_ads_layout, parent, false);
            return new BannerAdHolder(view);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        int viewType = holder.getItemViewType();

        // Integer division makes the offset equal to the number of banners before this row: row 3
        // maps to match 3, row 5 to match 4, and row 10 to match 8.
        if (viewType == UpcomingMatchHolder.TYPE_UPCOMING) {
            // skip the banner rows placed before this position
            position -= Math.round(position / 5);
            UpcomingMatchHolder upcomingMatchHolder = (UpcomingMatchHolder) holder;
            Match match = matches.get(position);

            // A failure below, such as fewer than two teams, is logged and leaves the row partly
            // filled. The matches.get call above is outside this try.
            try {
                upcomingMatchHolder.awayTeamName.setText(match.teams.get(1).team.abbreviation);
                upcomingMatchHolder.homeTeamName.setText(match.teams.get(0).team.abbreviation);
                // The date and time lines both come from the same startTime text, so a value that
                // fails to parse leaves both blank.
                upcomingMatchHolder.gameNameText.setText(convertDate(match.startTime));
                // A match with no ground yet shows no ground.
                upcomingMatchHolder.stadiumText.setText(match.ground == null ? "" : match.ground.name);
                upcomingMatchHolder.gameTitleText.setText(match.series.name + ", " + match.title);

                upcomingMatchHolder.liveText.setText(convertTime(match.startTime));

                // A team with no image gets a fixed fallback logo url; otherwise the team's
                // relative image url is joined to the image-service prefix.
                if (match.teams.get(0).team.image == null)
                    homeImageUrl = "https://m-tv.imgix.net/b949d9a77f6575beb96aa03ce32e6a7dd9fb3c0a6810d1dad000ccadb6e86c0c.png";
                else
                    homeImageUrl = "https://img1.hscicdn.com/image/upload/f_auto,t_s_100/lsci" + match.teams.get(0).team.image.url;

                if (match.teams.get(1).team.image == null)
                    awayImageUrl = "https://m-tv.imgix.net/b949d9a77f6575beb96aa03ce32e6a7dd9fb3c0a6810d1dad000ccadb6e86c0c.png";
                else
                    awayImageUrl = "https://img1.hscicdn.com/image/upload/f_auto,t_s_100/lsci" + match.teams.get(1).team.image.url;


                // Each load passes no callback, so a failed download is not reported here.
                Picasso.get().load(homeImageUrl).into(upcomingMatchHolder.homeImage, null);

                Picasso.get().load(awayImageUrl).into(upcomingMatchHolder.awayImage, null);

                // Finished matches open through UpcomingMatchClickListener, and every other stage,
                // a null one included, opens through LiveMatchClickListener.
                if ("FINISHED".equals(match.stage)) {
                    upcomingMatchHolder.cardView.setOnClickListener(new UpcomingMatchClickListener(upcomingMatchHolder, match));
                } else {
                    upcomingMatchHolder.cardView.setOnClickListener(new LiveMatchClickListener(upcomingMatchHolder, match));
                }

            }
            catch (Exception e){
                Log.d("tomas", "upcoming" + e.getLocalizedMessage());
            }

        } else if(viewType == 1) {
            // A new AdLoader is made on every bind of a banner row, so scrolling a banner back
            // into view calls load again.
            BannerAdHolder bannerAdHolder = (BannerAdHolder) holder;
            AdLoader adLoader = new AdLoader(context,bannerAdHolder.adView);
            adLoader.load();
        }
    }

    @Override
    public int getItemCount() {

        // Adds one banner row after every fourth match, using integer division. For example, 3
        // matches give 3 rows, 4 give 5, and 10 give 12. An empty list gives no rows.
        if (matches.size() > 0)
            return matches.size() + Math.round(matches.size() / 4);
        else
            return matches.size();

    }

    // every fifth row is a banner ad
    @Override
    public int getItemViewType(int position) {

        // For example, rows 4, 9 and 14 are banners, and rows 0 to 3 and 5 to 8 are matches.
        if((position + 1) % 5 == 0){
            return 1;
        } else {
            return UpcomingMatchHolder.TYPE_UPCOMING;
        }
    }

    public class UpcomingMatchHolder extends RecyclerView.ViewHolder {

        public TextView homeTeamName, awayTeamName, stadiumText, liveText, gameTitleText, gameNameText;
        public CardView cardView;
        public ImageView homeImage, awayImage;
        public MatchListAdapter adapter = MatchListAdapter.this;

        /**
         * Must differ from the literal 1 used for banner rows in getItemViewType,
         * onCreateViewHolder and onBindViewHolder.
         */
        public static final int TYPE_UPCOMING = 0;

        public UpcomingMatchHolder(@NonNull View itemView) {
            super(itemView);

            homeTeamName = itemView.findViewById(R.id.homeTeamName);
            awayTeamName = itemView.findViewById(R.id.awayTeamName);
            stadiumText = itemView.findViewById(R.id.stadium);
            homeImage = itemView.findViewById(R.id.homeTeamImg);
            awayImage = itemView.findViewById(R.id.awayTeamImg);
            cardView = itemView.findViewById(R.id.cardView);
            liveText = itemView.findViewById(R.id.live);
            gameTitleText = itemView.findViewById(R.id.gameTitle);
            gameNameText = itemView.findViewById(R.id.gameName);

        }
    }

    public class BannerAdHolder extends RecyclerView.ViewHolder {

        public AdView adView;

        public BannerAdHolder(@NonNull View itemView) {
            super(itemView);

           adView = itemView.findViewById(R.id.adView);
        }
    }

    /**
     * Reads startTime as a UTC timestamp: year-month-day, a literal T, hours, minutes, seconds,
     * milliseconds and a literal Z. It formats the same instant in the device's default time zone,
     * with the default locale's names, as weekday, day, month and year. A string that does not
     * match leaves the empty result, which the row then shows.
     */
    private String convertDate(String dateStr) {

        String newDate = "";

        try {

            DateFormat spf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            spf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = spf.parse(dateStr);

            spf = new SimpleDateFormat("EEE, dd MMM, yyyy");

            spf.setTimeZone(TimeZone.getDefault());
            newDate = spf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("tomas", e.getLocalizedMessage());
        }

        return newDate;

    }

    /**
     * Parses the same UTC pattern as convertDate and formats the instant in the device's default
     * time zone as a twelve-hour clock time with an AM or PM marker. On a parse failure it returns
     * an empty string.
     */
    private String convertTime(String dateStr) {

        String newTime = "";

        try {

            DateFormat spf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            spf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = spf.parse(dateStr);

            spf = new SimpleDateFormat("hh:mm aa");

            spf.setTimeZone(TimeZone.getDefault());
            newTime = spf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("tomas", e.getLocalizedMessage());
        }

        return newTime;
    }

}
