/*
 * Binds ScheduleModel rows to schedule_sample cards that show title, date and venue. Each card
 * gets a click handler that starts WebViewActivity with the row's link under the extra "webUrl",
 * but only when that link is non-empty. The adapter keeps the list it was given and reads it on
 * every call. The owner changes rows by editing that same list and then notifying the adapter, so
 * getItemCount and onBindViewHolder see the same size.
 */
package app.cricket.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.nepalcricket.Model.ScheduleModel;
import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.activity.WebViewActivity;

import java.util.ArrayList;

/**
 * Rows of the database node "Schedule". A row with a web link opens it in WebViewActivity, as the news rows do.
 */
public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.ScheduleViewHolder> {

    /**
     * Used both to inflate rows and to start WebViewActivity from a click.
     */
    public Context context;
    public ArrayList<ScheduleModel> schedules;

    public ScheduleAdapter(Context context, ArrayList<ScheduleModel> schedules) {
        this.context = context;
        this.schedules = schedules;
    }

    @Override
    public ScheduleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the card RecyclerView layout params and
        // leaves attaching to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.schedule_sample, parent, false);
        return new ScheduleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ScheduleViewHolder holder, int position) {
        // Captured as final so the click handler reads this row's link when the tap happens, not
        // when the row was bound.
        final ScheduleModel schedule = schedules.get(position);
        holder.titleView.setText(schedule.getTitle());
        holder.dateView.setText(schedule.getDate());
        holder.venueView.setText(schedule.getVenue());
        // A new listener is set on every bind, replacing the one from the holder's previous row,
        // so a recycled card opens its current row.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty link leaves the tap doing nothing; the card stays clickable.
                if (!schedule.getWebLink().isEmpty()) {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("webUrl", schedule.getWebLink());
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return schedules.size();
    }

    public class ScheduleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView dateView;
        public TextView venueView;
        public CardView cardView;

        /**
         * Looks up the four views once per holder, so binding only sets text.
         */
        public ScheduleViewHolder(View v) {
            super(v);
            titleView = v.findViewById(R.id.title);
            dateView = v.findViewById(R.id.date);
            venueView = v.findViewById(R.id.venue);
            cardView = v.findViewById(R.id.cardView);
        }
    }
}
