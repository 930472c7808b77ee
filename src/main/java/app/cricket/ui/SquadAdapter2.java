/*
 * Shows a squad as rows of player name and photo, taken by position from a list of SquadModel
 * entries. Each bind sets the name and asks Picasso to load the photo from the model's image
 * address, showing the avatar drawable until it arrives.
 */
package app.cricket.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.nepalcricket.Model.SquadModel;
import com.belmeria.nepalcricket.R;

import java.util.ArrayList;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class SquadAdapter2 extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<SquadModel> squad;

    public SquadAdapter2(Context context, ArrayList<SquadModel> squad) {
        this.context = context;
        this.squad = squad;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.squad_sample, parent, false);

        return new SquadHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        SquadHolder squadHolder = (SquadHolder) holder;

        // Unlike the other list adapters in this package, this bind has no try block, so an
        // exception from the list or the model reaches RecyclerView.
        SquadModel squadModel = squad.get(position);

        squadHolder.nameText.setText(squadModel.getPlayerName());

        RequestCreator builder = Picasso.get().load(squadModel.getPlayerImg());
        builder.placeholder(R.drawable.avatar);
        // Loading into the same ImageView again on rebind makes Picasso drop the earlier request
        // for it, so a recycled row ends with the current player's photo.
        builder.into(squadHolder.imageView, null);
    }

    @Override
    public int getItemCount() {
        return squad.size();
    }

    public class SquadHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public TextView nameText;

        public SquadHolder(@NonNull View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.playerImg);
            nameText = itemView.findViewById(R.id.playerName);
        }
    }
}
