/*
 * Binds a list of HomeModel items to cards inflated from home_sample, loading each item's image
 * with Picasso and setting its title. Each card gets a HomeItemClickListener that holds this
 * adapter and the item. The listener reads the public context field and writes the pager field, so
 * these fields are state shared between the adapter and its listeners. The item count and each
 * bound row come straight from the list passed to the constructor.
 */
package app.cricket.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belmeria.nepalcricket.Model.HomeModel;
import com.belmeria.nepalcricket.R;

import java.util.ArrayList;

import com.squareup.picasso.Picasso;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.HomeViewHolder> {

    public Context context;
    public ArrayList<HomeModel> items;
    /**
     * Not set by the constructor; HomeItemClickListener assigns it on every click before any
     * branch that switches pages reads it.
     */
    public ViewPager pager;

    public HomeAdapter(Context context, ArrayList<HomeModel> items, Activity activity) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public HomeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HomeViewHolder(
                LayoutInflater.from(this.context).inflate(R.layout.home_sample, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull HomeViewHolder holder, int position) {
        HomeModel model = this.items.get(position);

        // The null callback means nothing is told whether the image load succeeded or failed.
        Picasso.get().load(model.gethImg()).into(holder.imageView, null);
        holder.titleText.setText(model.gethTitle());
        // A fresh listener is made on each bind, so a recycled holder's card always acts on the
        // item now shown in it.
        holder.cardLayout.setOnClickListener(new HomeItemClickListener(this, model));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Caches the title, image and card views of one home_sample row so binding does not search the
     * layout again.
     */
    public class HomeViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public ImageView imageView;
        public LinearLayout cardLayout;

        public HomeViewHolder(View itemView) {
            super(itemView);
            this.titleText = itemView.findViewById(R.id.hText);
            this.imageView = itemView.findViewById(R.id.hImg);
            this.cardLayout = itemView.findViewById(R.id.hCard);
        }
    }
}
