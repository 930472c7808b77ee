/*
 * Opens the points table for a tapped competition. It takes a numeric id from the end of the
 * link's URL, builds a PointsTableSheet with that id and the link title, stores the sheet on the
 * activity reached through the adapter's callback, and shows it as non-cancelable.
 */
package app.cricket.ui;

import android.view.View;

import com.belmeria.nepalcricket.activity.CompetitionsActivity;
import com.belmeria.nepalcricket.espnapi.Link_;

import app.cricket.ui2.PointsTableSheet;

public final class CompetitionLinkClickListener implements View.OnClickListener {
    public final CompetitionAdapter adapter;
    public final Link_ link;

    public CompetitionLinkClickListener(CompetitionAdapter adapter, Link_ link) {
        this.adapter = adapter;
        this.link = link;
    }

    @Override
    public final void onClick(View view) {
        // the competition id is the part of the URL after the last '-'
        String idText = link.getUrl().substring(link.getUrl().lastIndexOf("-") + 1);

        // For example, a URL ending in "-1234" gives "1234" and then 1234. With no '-' in the URL,
        // lastIndexOf returns -1, so the whole URL is parsed. This runs before the try, so a tail
        // that is not a number throws NumberFormatException out of onClick.
        int competitionId = Integer.parseInt(idText);
        String title = link.getTitle();
        // The adapter's listener must be a CompetitionsActivity.CompetitionCallback, or this cast
        // throws. Its activity supplies the fragment manager and the dismiss listener.
        CompetitionsActivity.CompetitionCallback callback = (CompetitionsActivity.CompetitionCallback) adapter.listener;

        try {
            callback.activity.pointsTableSheet = new PointsTableSheet(competitionId, title, callback.activity.dismissListener);
            callback.activity.pointsTableSheet.show(callback.activity.getSupportFragmentManager(), callback.activity.pointsTableSheet.getTag());
            // Set after show, so back presses and taps outside the sheet do not close it.
            callback.activity.pointsTableSheet.setCancelable(false);
        } catch (Exception e) {
        }
    }
}
