/*
 * Binds each StatModel to a top-player card. StatModel's fields are reused here with a different
 * meaning than in the stats list: col2 carries the card's label. Texts show as stored, and the
 * image loads through Picasso.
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

/** The series' top-player cards: label (e.g. "Most Runs"), image, name and figure. */
public class TopBatsmanAdapter extends RecyclerView.Adapter<TopBatsmanAdapter.CardHolder> {
    private final Context context;
    /**
     * Held by reference; each bind reads one model by position.
     */
    private final ArrayList<StatModel> cards;

    public TopBatsmanAdapter(Context context, ArrayList<StatModel> cards) {
        this.context = context;
        this.cards = cards;
    }

    @NonNull
    @Override
    public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardHolder(LayoutInflater.from(context).inflate(R.layout.sample_top_batsman, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CardHolder holder, int position) {
        StatModel model = cards.get(position);
        // The label comes from col2, so whoever builds these models must put the label there and
        // the figure in stat.
        holder.title.setText(model.getCol2());
        holder.name.setText(model.getName());
        holder.stat.setText(model.getStat());
        // On reuse, the placeholder at once replaces the previous card's picture and fills the
        // view until this image loads.
        Picasso.get().load(model.getImageUrl()).placeholder(R.drawable.ic_person).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    static class CardHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title, name, stat;

        CardHolder(View view) {
            super(view);
            image = view.findViewById(R.id.playerImg);
            title = view.findViewById(R.id.statTitle);
            name = view.findViewById(R.id.playerName);
            stat = view.findViewById(R.id.playerStat);
        }
    }
}
