/*
 * Renders ball-by-ball commentary cards from a list of BallComment entries. Each bind writes the
 * ball number, title and message, then picks a result badge, first from the extras and then from
 * the wicket and boundary flags. On the last legal ball of an over it also fills an end-of-over
 * panel from the comment's over summary: over runs, batsmen, bowlers and the team score. Colours
 * and visibility are set again on every bind because RecyclerView reuses cards across positions.
 */
package app.cricket.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.espnapi.BallComment;

import java.util.ArrayList;

public class CommentaryAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<BallComment> comments;

    /**
     * Caches both the per-ball panel and the end-of-over panel of the same card layout, so one
     * bind can switch the second on or off.
     */
    public class CommentaryViewHolder extends RecyclerView.ViewHolder {
        public TextView overBall;
        public TextView overTitle;
        public TextView message;
        public TextView result;
        public CardView endOfOverCommentary;
        public CardView ballCommentary;
        public TextView endOfOverText;
        public TextView endOfOverTeamName;
        public TextView batsman1;
        public TextView batsman2;
        public TextView bowler1;
        public TextView bowler2;

        public CommentaryViewHolder(@NonNull View itemView) {
            super(itemView);
            overBall = itemView.findViewById(R.id.overBall);
            result = itemView.findViewById(R.id.result);
            overTitle = itemView.findViewById(R.id.overTitle);
            message = itemView.findViewById(R.id.message);
            endOfOverCommentary = itemView.findViewById(R.id.endOfOverCommentary);
            ballCommentary = itemView.findViewById(R.id.ballCommentary);
            endOfOverText = itemView.findViewById(R.id.endOfOverText);
            endOfOverTeamName = itemView.findViewById(R.id.endOfOverTeamName);
            batsman1 = itemView.findViewById(R.id.batsMan1);
            batsman2 = itemView.findViewById(R.id.batsMan2);
            bowler1 = itemView.findViewById(R.id.bowler1);
            bowler2 = itemView.findViewById(R.id.bowler2);
        }
    }

    public CommentaryAdapter(Context context, ArrayList<BallComment> comments) {
        this.context = context;
        this.comments = comments;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommentaryViewHolder(LayoutInflater.from(context).inflate(R.layout.sample_commentry, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CommentaryViewHolder commentaryViewHolder = (CommentaryViewHolder) holder;
        try {
            BallComment ballComment = comments.get(position);
            // oversActual is printed exactly as String.valueOf renders it, and the same string is
            // tested below to find the end of an over.
            commentaryViewHolder.overBall.setText(String.valueOf(ballComment.oversActual));

            commentaryViewHolder.overTitle.setText(ballComment.title);
            commentaryViewHolder.ballCommentary.setVisibility(View.VISIBLE);
            // The text colour is reset to black before the badge is chosen, so white text left by
            // an earlier wicket or boundary on this reused card does not carry over.
            commentaryViewHolder.result.setTextColor(Color.BLACK);
            // Wides are checked before no-balls, so a ball flagged as both is labelled as a wide.
            // For example, wides 1 with totalRuns 1 shows 1w, and noballs 1 with totalRuns 5 shows
            // 5nb.
            if (ballComment.wides != 0) {
                commentaryViewHolder.result.setText(ballComment.totalRuns + "w");
                commentaryViewHolder.result.setBackgroundColor(Color.WHITE);
            } else if (ballComment.noballs != 0) {
                commentaryViewHolder.result.setText(ballComment.totalRuns + "nb");
                commentaryViewHolder.result.setBackgroundColor(Color.WHITE);
            } else {
                commentaryViewHolder.result.setText(String.valueOf(ballComment.totalRuns));
                commentaryViewHolder.result.setBackgroundColor(Color.WHITE);
                commentaryViewHolder.result.setTextColor(Color.BLACK);
            }
            // This second check runs after the extras label and overrides it. A wicket replaces
            // the text with W on the wicket background, and a four or six shows its run total on
            // the boundary background, both in white. Any other ball keeps the plain white badge
            // set above.
            if (ballComment.isWicket) {
                commentaryViewHolder.result.setText("W");
                commentaryViewHolder.result.setTextColor(context.getResources().getColor(R.color.white));
                commentaryViewHolder.result.setBackgroundResource(R.drawable.wicket_bg);
            } else if (ballComment.isFour || ballComment.isSix) {
                commentaryViewHolder.result.setText(String.valueOf(ballComment.totalRuns));
                commentaryViewHolder.result.setBackgroundResource(R.drawable.boundry_bg);
                commentaryViewHolder.result.setTextColor(context.getResources().getColor(R.color.white));
            }

            // a legal sixth ball closes the over, so the end-of-over summary is shown
            if (String.valueOf(ballComment.oversActual).endsWith("6") && ballComment.wides == 0 && ballComment.noballs == 0 && ballComment.over != null) {
                // Builds text such as "End of over 5(9 runs)" from the over summary's number and
                // run count.
                commentaryViewHolder.endOfOverText.setText("End of over " + ballComment.over.overNumber + "(" + ballComment.over.overRuns + " runs)");

                // Only lists of exactly one or two batsmen are written out. The rows are hidden
                // first, so any other size, or a recycled card, shows no earlier ball's rows.
                commentaryViewHolder.batsman1.setVisibility(View.GONE);
                commentaryViewHolder.batsman2.setVisibility(View.GONE);
                commentaryViewHolder.bowler1.setVisibility(View.GONE);
                commentaryViewHolder.bowler2.setVisibility(View.GONE);
                if ((ballComment.over.overEndBatsmen != null)) {
                    if (ballComment.over.overEndBatsmen.size() == 1) {
                        commentaryViewHolder.batsman1.setVisibility(View.VISIBLE);
                        // Each batsman line reads as the name, the runs, then the balls faced in
                        // brackets, so 23 runs off 17 balls appears as the name followed by
                        // 23(17).
                        commentaryViewHolder.batsman1.setText(ballComment.over.overEndBatsmen.get(0).player.name + " " + ballComment.over.overEndBatsmen.get(0).runs + "(" + ballComment.over.overEndBatsmen.get(0).balls + ")");
                    } else if (ballComment.over.overEndBatsmen.size() == 2) {
                        commentaryViewHolder.batsman1.setVisibility(View.VISIBLE);
                        commentaryViewHolder.batsman2.setVisibility(View.VISIBLE);
                        commentaryViewHolder.batsman1.setText(ballComment.over.overEndBatsmen.get(0).player.name + " " + ballComment.over.overEndBatsmen.get(0).runs + "(" + ballComment.over.overEndBatsmen.get(0).balls + ")");
                        commentaryViewHolder.batsman2.setText(ballComment.over.overEndBatsmen.get(1).player.name + " " + ballComment.over.overEndBatsmen.get(1).runs + "(" + ballComment.over.overEndBatsmen.get(1).balls + ")");
                    }
                }
                if ((ballComment.over.overEndBowlers != null)) {
                    if (ballComment.over.overEndBowlers.size() == 1) {
                        commentaryViewHolder.bowler1.setVisibility(View.VISIBLE);
                        // Each bowler line reads as the name, runs conceded slash wickets, then
                        // overs in brackets, so 28 runs and 2 wickets appear as 28/2 followed by
                        // the overs value.
                        commentaryViewHolder.bowler1.setText(ballComment.over.overEndBowlers.get(0).player.name + " " + ballComment.over.overEndBowlers.get(0).conceded + "/" + ballComment.over.overEndBowlers.get(0).wickets + "(" + ballComment.over.overEndBowlers.get(0).overs + ")");
                    } else if (ballComment.over.overEndBowlers.size() == 2) {
                        commentaryViewHolder.bowler1.setVisibility(View.VISIBLE);
                        commentaryViewHolder.bowler2.setVisibility(View.VISIBLE);
                        commentaryViewHolder.bowler1.setText(ballComment.over.overEndBowlers.get(0).player.name + " " + ballComment.over.overEndBowlers.get(0).conceded + "/" + ballComment.over.overEndBowlers.get(0).wickets + "(" + ballComment.over.overEndBowlers.get(0).overs + ")");
                        commentaryViewHolder.bowler2.setText(ballComment.over.overEndBowlers.get(1).player.name + " " + ballComment.over.overEndBowlers.get(1).conceded + "/" + ballComment.over.overEndBowlers.get(1).wickets + "(" + ballComment.over.overEndBowlers.get(1).overs + ")");
                    }
                }
                // The team score comes from the over summary's running totals, shown for example
                // as Score : 142/3.
                commentaryViewHolder.endOfOverTeamName.setText("Score : " + ballComment.over.totalRuns + "/" + ballComment.over.totalWickets);
                commentaryViewHolder.endOfOverCommentary.setVisibility(View.VISIBLE);
            } else {
                // The panel is hidden for every other ball, so a recycled card that once closed an
                // over does not show that panel again.
                commentaryViewHolder.endOfOverCommentary.setVisibility(View.GONE);
            }
            // Only the first text item is shown, with its HTML turned into styled text. An empty
            // item list throws inside the try and is logged, and the card keeps its previous
            // message.
            if (ballComment.commentTextItems != null) {
                commentaryViewHolder.message.setText(Html.fromHtml(comments.get(position).commentTextItems.get(0).html));
            }
        } catch (Exception e) {
            // Any exception ends the rest of this bind and is only logged, so some fields may keep
            // the values from the card's earlier position.
            Log.d("scoreCard", "commentary adapter " + e.toString());
        }
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }
}
