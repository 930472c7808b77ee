/*
 * One class serves several views, told apart by the index given at construction.
 */
package listeners;

import android.view.View;

import com.belmeria.nepalcricket.activity.PointsActivity;

/** Click handlers of the points table by index; 0 is the back arrow. */
public class IndexedClickListener implements View.OnClickListener {
    private final int index;
    private final PointsActivity activity;

    public IndexedClickListener(int index, PointsActivity activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only index 0 does anything; taps carrying any other index are ignored.
        if (index == 0) {
            activity.onBackPressed();
        }
    }
}
