package app.cricket.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.apimodels.Test;

import java.util.ArrayList;

import com.squareup.picasso.Picasso;

/**
 * Adapter for Test team rankings, in the ODI and T20 lists' rows.
 */
public class TestRankingAdapter extends RecyclerView.Adapter<TestRankingAdapter.TestViewHolder> {

    public Context context;
    public ArrayList<Test> tests;

    public TestRankingAdapter(Context context, ArrayList<Test> tests) {
        this.context = context;
        this.tests = tests;
    }

    @NonNull
    @Override
    public TestViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TestViewHolder(
                LayoutInflater.from(context).inflate(R.layout.sample_ranking, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull TestViewHolder holder, int position) {
        Test test = this.tests.get(position);

        holder.position.setText(String.valueOf(test.rank));
        holder.points.setText(String.valueOf(test.points));
        holder.ratings.setText(String.valueOf(test.rating));
        holder.teamName.setText(test.team);
        holder.teamName.setSelected(true);

        String imageUrl = test.team.toLowerCase().equals("nepal")
                ? "https://upload.wikimedia.org/wikipedia/commons/thumb/9/9b/Flag_of_Nepal.svg/492px-Flag_of_Nepal.svg.png"
                : "https://api.bdcrictime.com/flags/" + test.team.toLowerCase().replace(" ", "-") + ".png";
        Picasso.get().load(imageUrl).into(holder.teamLogo, null);
    }

    @Override
    public int getItemCount() {
        return this.tests.size();
    }

    public class TestViewHolder extends RecyclerView.ViewHolder {
        public ImageView teamLogo;
        public TextView position;
        public TextView teamName;
        public TextView points;
        public TextView ratings;

        public TestViewHolder(View itemView) {
            super(itemView);
            this.teamLogo = itemView.findViewById(R.id.teamLogo);
            this.position = itemView.findViewById(R.id.pos);
            this.teamName = itemView.findViewById(R.id.teamName);
            this.points = itemView.findViewById(R.id.points);
            this.ratings = itemView.findViewById(R.id.ratings);
        }
    }
}
