/*
 * Binds NewsModel items to the shared home_scroll card layout. Each card shows the item's title
 * and the same fixed banner image for every item, and opens the item's link through
 * NewsClickListener2 when tapped. The list passed in is kept and read directly for both the count
 * and each bind.
 */
package app.cricket.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.nepalcricket.Model.NewsModel;
import com.belmeria.nepalcricket.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class NewsAdapter2 extends RecyclerView.Adapter<NewsAdapter2.NewsViewHolder> {

    public Context context;
    public ArrayList<NewsModel> news;

    public NewsAdapter2(Context context, ArrayList<NewsModel> news) {
        this.context = context;
        this.news = news;
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_scroll, parent, false);
        return new NewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) {
        NewsModel item = news.get(position);
        holder.titleView.setText(item.getTitle());
        // The image URL does not depend on the item, so every card loads the same picture; only
        // the title and the click target differ from row to row.
        Picasso.get().load("https://cdn.example/wp-content/uploads/2022/02/breaking-news-scaled.jpg").into(holder.thumbnail, null);
        // The listener is replaced on each bind with one that holds the current item, so a
        // recycled card links to the news it now shows.
        holder.cardView.setOnClickListener(new NewsClickListener2(this, item));
    }

    @Override
    public int getItemCount() {
        return news.size();
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView titleView;
        public CardView cardView;

        public NewsViewHolder(View v) {
            super(v);
            thumbnail = v.findViewById(R.id.thumbnail);
            titleView = v.findViewById(R.id.textView);
            cardView = v.findViewById(R.id.cardView);
        }
    }

}
