/*
 * Handles taps on the main drawer's menu. Disclaimer and privacy each do a one-time read of the
 * "Nav Header" node and pass the snapshot to their own callback. Update shows the activity's
 * loading dialog and asks appUpdateManager for update info, handled by AppUpdateCheckListener.
 * Rate calls openStorePage. Every tap, whatever its id, then closes the drawer.
 */
package app.navigation;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;

import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.activity.MainActivity;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.database.FirebaseDatabase;

import app.handlers.AppUpdateCheckListener;
import app.handlers.MainDisclaimerCallback;
import app.handlers.MainPrivacyPolicyCallback;

/**
 * The drawer's items. The disclaimer and privacy pages are read from the drawer's database node
 * "Nav Header" (children "disclaimer" and "privacy", as the header image "img").
 */
public class DrawerNavigationListener implements NavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public DrawerNavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_disclaimer) {
            // A single-value listener reads the node once and then detaches, so later changes to
            // the node do not reopen the page.
            FirebaseDatabase.getInstance().getReference().child("Nav Header")
                    .addListenerForSingleValueEvent(new MainDisclaimerCallback(activity));
        } else if (id == R.id.nav_privacy) {
            FirebaseDatabase.getInstance().getReference().child("Nav Header")
                    .addListenerForSingleValueEvent(new MainPrivacyPolicyCallback(activity));
        } else if (id == R.id.nav_update) {
            // The dialog is shown before the asynchronous update query starts, so it is visible
            // while the answer is pending.
            activity.loadingDialog.show();
            // Passing TaskExecutors.MAIN_THREAD runs the success listener on the main thread,
            // where it can touch views. The true argument is passed through to
            // AppUpdateCheckListener.
            activity.appUpdateManager.getAppUpdateInfo()
                    .addOnSuccessListener(TaskExecutors.MAIN_THREAD, new AppUpdateCheckListener(activity, true));
        } else if (id == R.id.nav_rate) {
            activity.openStorePage();
        }
        // Runs for unknown ids too, so any tap closes the drawer.
        activity.drawerLayout.closeDrawer(GravityCompat.START);
        // Returning true tells NavigationView the item was handled and should show as selected.
        return true;
    }
}
