/*
 * Handles a tap on a poll's first option. It brings the database connection online and, unless
 * this device's stored vote is already 1, reads the Pool node once and passes the snapshot to
 * PoolYesVoteHandler with the tapped row's holder and position.
 */
package app.cricket.ui;

import android.content.Context;
import android.view.View;

public final class PoolYesClickListener implements View.OnClickListener {
    public final PoolAdapter.PoolViewHolder holder;
    public final int position;
    public final PoolAdapter adapter;


    public PoolYesClickListener(PoolAdapter poolAdapter,PoolAdapter.PoolViewHolder poolViewHolder,int position){
        this.adapter = poolAdapter;
        this.holder = poolViewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        adapter.database.goOnline();
        // Nothing to do when the first option is already the stored vote
        if (!adapter.context.getSharedPreferences("Pool", Context.MODE_PRIVATE).getString("voted", "").equals("1")) {
            adapter.database.getReference().child("Pool").addListenerForSingleValueEvent(new PoolYesVoteHandler(adapter, holder, position));
        }
    }
}
