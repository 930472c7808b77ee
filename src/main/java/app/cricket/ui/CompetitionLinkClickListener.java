package app.cricket.ui;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.belmeria.nepalcricket.activity.CompetitionsActivity;
import com.belmeria.nepalcricket.espnapi.Link_;

import app.cricket.listener.CompetitionClickListener;
import app.cricket.ui2.PointsTableSheet;

/**
 * Opens the points table sheet for the competition behind one link.
 */
public final class CompetitionLinkClickListener implements View.OnClickListener {
    public final CompetitionAdapter adapter;
    public final Link_ link;

    public CompetitionLinkClickListener(CompetitionAdapter adapter, Link_ link) {
        this.adapter = adapter;
        this.link = link;
    }

    @Override
    public final void onClick(View view) {
        link.getUrl();
        // the competition id is the part of the URL after the last '-'
        String idText = link.getUrl().substring(link.getUrl().lastIndexOf("-") + 1);

        CompetitionClickListener listener = adapter.listener;
        // For a URL ending in "-1234" this gives 1234. A tail that is not a whole number throws
        // here, outside the try below.
        int competitionId = Integer.parseInt(idText);
        String title = link.getTitle();
        // The adapter's listener must be a CompetitionsActivity.CompetitionCallback, or this cast
        // throws.
        CompetitionsActivity.CompetitionCallback callback = (CompetitionsActivity.CompetitionCallback) listener;

        try {
            callback.activity.helper = new PointsTableSheet(competitionId, title, callback.activity.stateListener);
            CompetitionsActivity activity = callback.activity;
            DialogFragment dialog = activity.helper;
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            String tag = callback.activity.helper.getTag();
            dialog.show(fragmentManager, tag);
            // Once shown, the sheet cannot be dismissed by back press or by touching outside it.
            callback.activity.helper.setCancelable(false);
        } catch (Exception e) {
        }
    }
}
