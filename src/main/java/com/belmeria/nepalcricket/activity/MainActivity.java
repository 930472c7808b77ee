/*
 * Hosts the main screen: a drawer and toolbar around a tabbed ViewPager, with Play in-app update
 * handling around them. onCreate builds the views, starts an update check and fetches the drawer
 * header image from Firebase. The install-state listener is registered in onCreate and onRestart
 * and removed in onStop, so downloads finishing while the screen is visible raise the install
 * snackbar directly. onResume re-queries the update state to catch downloads that finished while
 * the listener was unregistered. onBackPressed and openStorePage handle back navigation and
 * opening the store listing.
 */
package com.belmeria.nepalcricket.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.belmeria.nepalcricket.R;
import com.onesignal.OneSignal;
import com.squareup.picasso.Picasso;

import app.navigation.DrawerNavigationListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;
import java.util.TimeZone;

import app.cricket.ui.MainPagerAdapter;

import app.handlers.MainUpdateClickListener;
import app.handlers.AppUpdateCheckListener;

import helpers.CountdownTime;

public class MainActivity extends AppCompatActivity {

    public static final int      NO_FLAGS = 0;
    public               AppUpdateManager appUpdateManager;
    public               ImageView navHeaderImage;
    /**
     * Fires for each install state change while registered; only the DOWNLOADED status reacts, by
     * showing the indefinite install snackbar and a short toast.
     */
    public final         InstallStateUpdatedListener installStateListener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(InstallState state) {
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                showDownloadedSnackbar(MainActivity.this);
                Toast.makeText(MainActivity.this, "downloaded", Toast.LENGTH_SHORT).show();
            }
        }
    };
    public               ProgressDialog loadingDialog;
    public               CountdownTime  countdown;
    public               NavigationView navigationView;
    public               Toolbar        toolbar;
    public               DrawerLayout   drawerLayout;
    public               ViewPager      viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.Theme_BelmeriaNepalCricket);
        setContentView(R.layout.activity_main);
        // Obtain the shared app update component, creating it on first use
        appUpdateManager = AppUpdateManagerFactory.create(this);
        // The result is delivered on the main thread, so the listener can touch views; the false
        // argument is passed through unchanged to AppUpdateCheckListener.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(TaskExecutors.MAIN_THREAD, new AppUpdateCheckListener(this, false));

        loadingDialog = new ProgressDialog(this);
        loadingDialog.setTitle("Loading");
        loadingDialog.setMessage("Checking for updates...");
        loadingDialog.setCancelable(false);
        // create() builds the dialog without showing it, and setCancelable(false) means back
        // presses cannot dismiss it once it is shown.
        loadingDialog.create();
        viewPager = findViewById(R.id.viewpager);
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setTabTextColors(
            getResources().getColor(R.color.white),
            getResources().getColor(R.color.selected)
        );
        drawerLayout = findViewById(R.id.drawer);
        navigationView = findViewById(R.id.nav_view);
        toolbar = findViewById(R.id.htoolbar);
        FirebaseAnalytics.getInstance(this);
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
        Long millis = null;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

            // The pattern matches 'Z' as a literal character, so the UTC zone must be set
            // explicitly for the timestamp to be read as UTC rather than device-local time.
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = simpleDateFormat.parse("2022-02-14T00:00:00.000Z");
            Long    now  = System.currentTimeMillis();
            // Milliseconds until the target moment, negative once it has passed; for example, a
            // target 90,000 ms ahead gives 90000. If parsing throws, millis stays null and that
            // null is what CountdownTime receives.
            millis = date.getTime() - now;
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("appdebug", e.getLocalizedMessage());
        }
        countdown = new CountdownTime(this, millis);
        String dialogMessage = "Starts in "
            + countdown.getDays()
            + " days "
            + countdown.getHours()
            + " hours "
            + countdown.getMinutes()
            + " mins "
            + countdown.getSeconds()
            + " sec ";
        Log.d("appdebug", dialogMessage);

        // Index 0 is the first header view of the NavigationView; the header layout must contain
        // nav_header_img or later snackbar anchoring fails.
        navHeaderImage = navigationView.getHeaderView(0).findViewById(R.id.nav_header_img);
        // Reads the "Nav Header" node once rather than listening for changes. When the node
        // exists, its "img" string is loaded as the header image; when it is absent or the read is
        // cancelled, the header keeps the image from its layout.
        FirebaseDatabase.getInstance().getReference()
           .child("Nav Header")
           .addListenerForSingleValueEvent(
               new ValueEventListener() {
                   @Override
                   public void onDataChange(DataSnapshot snapshot) {
                       if (snapshot.exists()) {
                           Picasso.get()
                               .load(
                                   snapshot.child("img").getValue(String.class)
                               )
                               .into(navHeaderImage, null);
                       }
                   }

                   @Override
                   public void onCancelled(DatabaseError error) {
                   }
               }
           );
        setTheme(R.style.Theme_BelmeriaNepalCricket);
        // These colors replace the white/selected pair set earlier, so unselected tab text ends up
        // black and selected text uses the selected color.
        tabLayout.setTabTextColors(
            getResources().getColor(R.color.black),
            getResources().getColor(R.color.selected)
        );

        //Set Toolbar

        setSupportActionBar(toolbar);
        //Tabs
        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);

        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(
            this,
            drawerLayout,
            toolbar,
            R.string.open,
            R.string.close
        );


        // Throws immediately if the layout had no view with id drawer, rather than failing inside
        // addDrawerListener.
        Objects.requireNonNull(this.drawerLayout);
        this.drawerLayout.addDrawerListener(actionBarDrawerToggle);
        // syncState aligns the toolbar's hamburger icon with the drawer's current open or closed
        // state.
        actionBarDrawerToggle.syncState();

        navigationView.setNavigationItemSelectedListener(new DrawerNavigationListener(this));
        // This listener is registered here, removed again in onStop and registered again in onRestart.
        appUpdateManager.registerListener(this.installStateListener);
    }

    /**
     * Static and given the activity explicitly so the install listener and the onResume check
     * share one path. The snackbar is anchored on the nav header image and stays until acted on or
     * dismissed; its INSTALL action is handled by MainUpdateClickListener.
     */
    public static void showDownloadedSnackbar(MainActivity mainActivity) {
        Snackbar snackbar = Snackbar.make(mainActivity.navHeaderImage, "App Downloaded Successfully", Snackbar.LENGTH_INDEFINITE);
        MainUpdateClickListener onClickListener = new MainUpdateClickListener(mainActivity);
        snackbar.setAction("INSTALL", onClickListener);
        snackbar.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        appUpdateManager
            .getAppUpdateInfo()
            .addOnSuccessListener(
                TaskExecutors.MAIN_THREAD,
                new OnSuccessListener<AppUpdateInfo>() {
                    @Override
                    public void onSuccess(AppUpdateInfo info) {
                        // Covers a download that completed while the activity was stopped and the
                        // install-state listener was unregistered.
                        if (info.installStatus() == InstallStatus.DOWNLOADED) {
                            showDownloadedSnackbar(MainActivity.this);
                        }
                    }
                }
            );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only results for request code 43 produce a toast. RESULT_OK reports that downloading
        // started, and every other result code, including RESULT_CANCELED, reports a cancellation.
        if (requestCode == 43) {
            String message;
            switch (resultCode) {
                case RESULT_OK:
                    message = "Downloading started";
                    break;
                case RESULT_CANCELED:
                    message = "Update Cancelled";
                    break;
                default:
                    message = "Update Cancelled";
                    break;
            }
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes priority, so the first back press only closes it.
        if (this.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            this.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            // Pages 1 to 5 send the user back to page 0 instead of leaving. For example, back on
            // page 3 selects page 0, and back on page 0 then finishes the activity.
            if (this.viewPager.getCurrentItem() != 1 && this.viewPager.getCurrentItem() != 2 && this.viewPager.getCurrentItem() != 3 && this.viewPager.getCurrentItem() != 4 && this.viewPager.getCurrentItem() != 5) {
                finish();
            } else {
                this.viewPager.setCurrentItem(0);
            }
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Re-registers the listener that onStop removed, pairing with onStop so the listener is
        // attached only between restart and stop.
        appUpdateManager.registerListener(this.installStateListener);
    }

    @Override
    public void onStop() {
        // appUpdateManager is assigned in onCreate; the null check only guards the unregister
        // call.
        if (this.appUpdateManager != null) {
            this.appUpdateManager.unregisterListener(this.installStateListener);
        }
        super.onStop();
    }

    /**
     * The market: URI opens the store app's listing for this package. If no activity handles it
     * and startActivity throws, the same listing is opened through the https store URL instead.
     */
    public final void openStorePage() {
        try {
            startActivity(
                new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + getPackageName())
                )
            );
        } catch (Exception e) {
            startActivity(
                new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(
                        "https://play.google.com/store/apps/details?id=" + getPackageName()
                    )
                )
            );
        }
    }
}
