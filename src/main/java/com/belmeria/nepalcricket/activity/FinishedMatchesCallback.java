/*
 * Receives the result of a finished-matches fetch for SeriesMatchShowActivity and fills that
 * activity's screen with it. On success the matches are appended to the activity's shared list,
 * sorted by start time through FinishedStartTimeComparator, and bound to the recycler. In both the
 * success and error cases the progress animation is hidden, and either the list or the empty view
 * is shown.
 */
package com.belmeria.nepalcricket.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belmeria.nepalcricket.espnapi.MatchesContentModel;

import callbacks.MatchesCallback;

import java.util.Collections;

import app.cricket.ui.MatchListAdapter;

public final class FinishedMatchesCallback implements MatchesCallback {
    public final SeriesMatchShowActivity activity;

    public FinishedMatchesCallback(SeriesMatchShowActivity activity) { this.activity = activity;}

    @Override
    public final void onSuccess(MatchesContentModel matchesModel) {
        // This appends rather than replaces, so any entries already in the activity's list stay
        // and are sorted together with the new ones.
        activity.matches.addAll(matchesModel.getContent().matches);
        FinishedStartTimeComparator sc = new FinishedStartTimeComparator(this);
        View childView;
        if(activity.matches.size() > 0){
            // The comparator reads the activity's timeHelper, which onCreate assigns before it
            // starts the fetch.
            Collections.sort(activity.matches, sc);
            MatchListAdapter matchesAdapter = new MatchListAdapter(activity, activity.matches);
            activity.matchesRecycler.setAdapter(matchesAdapter);
            activity.matchesRecycler.setLayoutManager(new LinearLayoutManager(activity));
            childView = activity.matchesRecycler;
        } else {
            childView = activity.emptyView;
        }
        childView.setVisibility(View.VISIBLE);
        activity.progressAnimation.setVisibility(View.GONE);
    }

    /**
     * A failed load ends as one with no matches: the empty view replaces the progress animation.
     */
    @Override
    public final void onError(String error) {
        activity.emptyView.setVisibility(View.VISIBLE);
        activity.progressAnimation.setVisibility(View.GONE);
    }
}
