/*
 * Lists competitions as tappable cards, each showing one link's title. A tap on a card's container
 * passes this adapter and that link to CompetitionLinkClickListener. That listener then reads the
 * listener field given here to open the competition's points table.
 */
package app.cricket.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.espnapi.Link_;

import app.cricket.listener.CompetitionClickListener;

import java.util.ArrayList;

public class CompetitionAdapter extends RecyclerView.Adapter {
    public ArrayList<Link_> links;
    public Context context;
    /**
     * Set by the caller and read back by CompetitionLinkClickListener, which casts it to the
     * activity's callback type.
     */
    public CompetitionClickListener listener;

    public class CompetitionViewHolder extends RecyclerView.ViewHolder {
        public TextView tourName;
        public CardView ptsContainer;

        public CompetitionViewHolder(View view) {
            super(view);
            this.tourName = view.findViewById(R.id.tourName);
            this.ptsContainer = view.findViewById(R.id.ptsContainer);
        }
    }

    public CompetitionAdapter(Context context, ArrayList<Link_> links, CompetitionClickListener listener) {
        this.context = context;
        this.links = links;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CompetitionViewHolder(LayoutInflater.from(this.context).inflate(R.layout.competetions_list_sample, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates CompetitionViewHolder instances.
        final CompetitionViewHolder competitionViewHolder = (CompetitionViewHolder) holder;
        // A failure while binding is caught with no logging and leaves the card as it was.
        try {
            final Link_ link = this.links.get(position);
            competitionViewHolder.tourName.setText(link.getTitle());
            // The listener is rebuilt on every bind, so a recycled card opens the link it now
            // shows.
            competitionViewHolder.ptsContainer.setOnClickListener(new CompetitionLinkClickListener(this, link));
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        return this.links.size();
    }
}
