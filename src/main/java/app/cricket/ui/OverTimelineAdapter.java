/*
 * Draws an over timeline as one small badge per Ball. A badge shows W for a wicket, the run total
 * on a boundary background for a four or six, or otherwise the runs with a w or nb marker for
 * extras. After the last legal ball of an over, a divider card is shown. Every bind sets both the
 * badge style and the divider's visibility, because RecyclerView reuses views.
 */
package app.cricket.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.espnapi.Ball;

import java.util.ArrayList;

public class OverTimelineAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<Ball> balls;

    public class OverTimelineViewHolder extends RecyclerView.ViewHolder {
        public TextView overTimelineText;
        public CardView endOfOverCard;

        public OverTimelineViewHolder(@NonNull View itemView) {
            super(itemView);
            overTimelineText = itemView.findViewById(R.id.overTimelineText);
            endOfOverCard = itemView.findViewById(R.id.endOfOverCard);
        }
    }

    public OverTimelineAdapter(Context context, ArrayList<Ball> balls) {
        this.context = context;
        this.balls = balls;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OverTimelineViewHolder(LayoutInflater.from(context).inflate(R.layout.overs_timeline_sample, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OverTimelineViewHolder timelineViewHolder = (OverTimelineViewHolder) holder;

        try {
            Ball ball = balls.get(position);
            // A wicket is checked first, so a wicket on a no-ball still shows W. A four or six
            // shows its run total on the boundary background.
            if (ball.isWicket) {
                timelineViewHolder.overTimelineText.setText("W");
                timelineViewHolder.overTimelineText.setBackgroundResource(R.drawable.wicket_bg);
                timelineViewHolder.overTimelineText.setTextColor(context.getResources().getColor(R.color.white));
            } else if (ball.isFour || ball.isSix) {
                timelineViewHolder.overTimelineText.setText(String.valueOf(ball.totalRuns));
                timelineViewHolder.overTimelineText.setBackgroundResource(R.drawable.boundry_bg);
                timelineViewHolder.overTimelineText.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                // Any other ball gets a plain badge. A wide with totalRuns 1 shows 1w, a no-ball
                // with totalRuns 3 shows 3nb, and a dot ball shows 0.
                if (ball.wides != 0) {
                    timelineViewHolder.overTimelineText.setText(ball.totalRuns + "w");
                } else if (ball.noballs != 0) {
                    timelineViewHolder.overTimelineText.setText(ball.totalRuns + "nb");
                } else {
                    timelineViewHolder.overTimelineText.setText(String.valueOf(ball.totalRuns));
                }
                // The colours are reset here because the reused view may still carry the white
                // text and background drawable of an earlier wicket or boundary.
                timelineViewHolder.overTimelineText.setBackgroundColor(Color.WHITE);
                timelineViewHolder.overTimelineText.setTextColor(Color.BLACK);
            }

            // a legal sixth ball ends the over
            if (ball.wides == 0 && ball.noballs == 0) {
                // For example, oversActual 7.6 prints as 7.6 and shows the divider, while 7.5
                // hides it. The else branches hide the divider, so a recycled badge does not keep
                // one.
                if (String.valueOf(ball.oversActual).endsWith("6")) {
                    timelineViewHolder.endOfOverCard.setVisibility(View.VISIBLE);
                } else {
                    timelineViewHolder.endOfOverCard.setVisibility(View.GONE);
                }
            } else {
                timelineViewHolder.endOfOverCard.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // A failure while binding is shown to the user as a short toast with the exception's
            // message, and the badge keeps whatever state it had reached.
            Toast.makeText(context, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getItemCount() {
        return balls.size();
    }
}
