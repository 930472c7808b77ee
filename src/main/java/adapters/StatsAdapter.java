/*
 * Binds each StatModel to a stats row, in list order. Its three text values are copied straight
 * into the views and its image loads through Picasso. No formatting is applied, so the strings
 * show exactly as stored.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.models.StatModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/** A ranked stats list: image, name, second column (matches or a team figure) and the statistic. */
public class StatsAdapter extends RecyclerView.Adapter<StatsAdapter.StatHolder> {
    private final Context context;
    /**
     * Held by reference, not copied, so the caller's later changes show once the adapter is
     * notified.
     */
    private final ArrayList<StatModel> stats;

    public StatsAdapter(Context context, ArrayList<StatModel> stats) {
        this.context = context;
        this.stats = stats;
    }

    @NonNull
    @Override
    public StatHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StatHolder(LayoutInflater.from(context).inflate(R.layout.sample_stats, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StatHolder holder, int position) {
        StatModel model = stats.get(position);
        holder.name.setText(model.getName());
        holder.col2.setText(model.getCol2());
        holder.stat.setText(model.getStat());
        // The person placeholder replaces a recycled row's old picture at once and fills the view
        // while this image loads.
        Picasso.get().load(model.getImageUrl()).placeholder(R.drawable.ic_person).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return stats.size();
    }

    static class StatHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name, col2, stat;

        StatHolder(View view) {
            super(view);
            image = view.findViewById(R.id.statImg);
            name = view.findViewById(R.id.statName);
            col2 = view.findViewById(R.id.statCol2);
            stat = view.findViewById(R.id.statValue);
        }
    }
}
