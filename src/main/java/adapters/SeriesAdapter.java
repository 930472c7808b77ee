/*
 * Binds rows from the series list and, on tap, turns each row's string ids into int extras for
 * SeriesActivity.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.nepalcricket.GenzaiApiModel.Data;
import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.activity.SeriesActivity;

import java.util.ArrayList;

/**
 * The series list: name and date a row. A row opens SeriesActivity with the series name, its match
 * data id (tournamentId) and its stats competition id (statsId); the series list carries no
 * boundary counts, so the boundary panel stays hidden.
 */
public class SeriesAdapter extends RecyclerView.Adapter<SeriesAdapter.SeriesHolder> {
    /**
     * Used both to inflate rows and to start SeriesActivity.
     */
    private final Context context;
    private final ArrayList<Data> series;

    public SeriesAdapter(Context context, ArrayList<Data> series) {
        this.context = context;
        this.series = series;
    }

    @NonNull
    @Override
    public SeriesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SeriesHolder(LayoutInflater.from(context).inflate(R.layout.sample_series, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SeriesHolder holder, int position) {
        // The tap listener is replaced on every bind, so a recycled row always opens the series it
        // now shows.
        Data data = series.get(position);
        holder.name.setText(data.tournament);
        holder.date.setText(data.date);
        // The ids are parsed only when the row is tapped. "12" becomes the int extra 12, but a
        // value such as "12a" throws NumberFormatException at the tap rather than while binding.
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, SeriesActivity.class)
                .putExtra("series", data.tournament)
                .putExtra("seriesId", Integer.parseInt(data.tournamentId))
                .putExtra("cid", Integer.parseInt(data.statsId))
                .putExtra("boundary", "false")));
    }

    @Override
    public int getItemCount() {
        return series.size();
    }

    static class SeriesHolder extends RecyclerView.ViewHolder {
        final TextView name, date;

        SeriesHolder(View view) {
            super(view);
            name = view.findViewById(R.id.seriesName);
            date = view.findViewById(R.id.seriesDate);
        }
    }
}
