package com.belmeria.nepalcricket.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.install.InstallState;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.belmeria.nepalcricket.R;
import com.onesignal.x2_2;

import g.j_2;
import g.l_2;

import app.navigation.DrawerNavigationListener;

import g8.g_2;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;
import java.util.TimeZone;

import l9.h;
import l9.o;

import m8.d_2;
import m8.i_2;

import app.cricket.ui.MatchPagerAdapter3;

import tc.s_2;

import app.handlers.MainUpdateClickListener;
import app.handlers.UpdateInfoListener;

import helpers.CountdownTime;

/**
 * Main screen with tabbed match pages, a navigation drawer, in-app update prompts and a countdown
 * to a fixed UTC instant.
 */
public class MainActivity extends j_2 {

    public static final int      NO_FLAGS = 0;
    public               m8.b_2   appUpdateManager;
    public               ImageView navHeaderImage;
    /**
     * Status 11 is the only one acted on, as a finished download. Every other install state is
     * ignored.
     */
    public final         q8.b_2 installStateListener = new q8.b_2() {
        @Override
        public void a(Object state) {
            if (((InstallState)state).c() == 11) {
                showDownloadedSnackbar(MainActivity.this);
                Toast.makeText(MainActivity.this, "downloaded", 0).show();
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
        m8.e_2 updateComponent;
        // The update component is a process-wide lazy singleton. The class lock stops two callers
        // from each creating one, and every later call reuses the stored instance.
        synchronized (d_2.class) {
            if (d_2.u == null) {
                Context applicationContext = getApplicationContext();
                // The application context is preferred so the shared instance does not hold on to
                // this activity. The activity is used only when no application context is
                // available.
                d_2.u = new m8.e_2(new i_2(applicationContext == null ? this : applicationContext, 0));
            }
            updateComponent = d_2.u;
        }
        appUpdateManager = (m8.b_2) updateComponent.a.zza_6();
        appUpdateManager.c().a(v8.c_2.a, new UpdateInfoListener(this, false));

        loadingDialog = new ProgressDialog(this);
        loadingDialog.setTitle("Loading");
        loadingDialog.setMessage("Checking for updates...");
        loadingDialog.setCancelable(false);
        loadingDialog.create();
        viewPager = findViewById(R.id.viewpager);
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        tabLayout.n(
            getResources().getColor(R.color.white),
            getResources().getColor(R.color.selected)
        );
        drawerLayout = findViewById(R.id.drawer);
        navigationView = findViewById(R.id.nav_view);
        toolbar = findViewById(R.id.htoolbar);
        FirebaseAnalytics.getInstance(this);
        x2_2.B(this);
        x2_2.Q("YOUR_ONESIGNAL_APP_ID");
        Long millis = null;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

            // The pattern quotes Z as a literal, so the zone must be set to UTC here. Otherwise
            // the timestamp would be read in the device's local zone.
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = simpleDateFormat.parse("2022-02-14T00:00:00.000Z");
            Long    now  = System.currentTimeMillis();
            // Remaining time in milliseconds, which turns negative once the target instant has
            // passed. For example, exactly one day before the target it gives 86,400,000.
            millis = date.getTime() - now;
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("appdebug", e.getLocalizedMessage());
        }
        long remainingMillis = millis;
        countdown = new CountdownTime(this, remainingMillis);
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

        // The header image is looked up inside the first child of the header container, so the
        // header layout must already be inflated at this point.
        navHeaderImage = navigationView.A.v.getChildAt(0).findViewById(R.id.nav_header_img);
        h.b().c()
           .d("Nav Header")
           .b(
               new o() {
                   @Override
                   public void b(l9.a_2 snapshot) {
                       if (snapshot.b()) {
                           s_2.d()
                               .e(
                                   (String) u9.a_2.b(snapshot.a("img").a.u.getValue(), String.class)
                               )
                               .b(navHeaderImage, null);
                       }
                   }

                   @Override
                   public void a(l9.b_2 error) {
                   }
               }
           );
        s.c_2<WeakReference<l_2>> activityDelegates = l_2.u;
        setTheme(R.style.Theme_BelmeriaNepalCricket);
        tabLayout.n(
            getResources().getColor(R.color.black),
            getResources().getColor(R.color.selected)
        );

        //Set Toolbar

        r().y(toolbar);
        //Tabs
        viewPager.setAdapter(new MatchPagerAdapter3(o()));
        tabLayout.setupWithViewPager(viewPager);

        g.c_2 actionBarDrawerToggle = new g.c_2(
            this,
            drawerLayout,
            toolbar,
            R.string.open,
            R.string.close
        );


        DrawerLayout drawerLayout = this.drawerLayout;
        Objects.requireNonNull(drawerLayout);
        // The toggle is added to the drawer's listener list, and the list is created on first use.
        if (drawerLayout.N == null) {
            drawerLayout.N = new ArrayList();
        }
        drawerLayout.N.add(actionBarDrawerToggle);

        actionBarDrawerToggle.e(
            (float) (actionBarDrawerToggle.b
                .n(8388611) ? 1.0f : 0.0f));
        i.d_2 arrowDrawable = actionBarDrawerToggle.c;
        int contentDescRes = actionBarDrawerToggle.b.n(8388611) ? actionBarDrawerToggle.e : actionBarDrawerToggle.d;

        if (!actionBarDrawerToggle.f && !actionBarDrawerToggle.a.b()) {
            Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            // The flag is set after logging so this warning appears at most once.
            actionBarDrawerToggle.f = true;
        }
        actionBarDrawerToggle.a.a(arrowDrawable, contentDescRes);

        navigationView.setNavigationItemSelectedListener(new DrawerNavigationListener(this));
        // This listener is registered here and removed again in onStop.
        appUpdateManager.a(this.installStateListener);
    }

    /**
     * The snackbar is anchored to the header image, so this must only run after onCreate has
     * assigned that view.
     */
    public static void showDownloadedSnackbar(MainActivity mainActivity) {
        Snackbar snackbar = Snackbar.j(mainActivity.navHeaderImage, "App Downloaded Successfully", -2);
        MainUpdateClickListener onClickListener = new MainUpdateClickListener(mainActivity);
        TextView actionView = ((SnackbarContentLayout) snackbar.c.getChildAt(0)).getActionView();
        if (!TextUtils.isEmpty("INSTALL")) {
            snackbar.r = true;
            actionView.setVisibility(0);
            actionView.setText("INSTALL");
            actionView.setOnClickListener(new g_2(snackbar, onClickListener));
        } else {
            actionView.setVisibility(8);
            actionView.setOnClickListener(null);
            snackbar.r = false;
        }
        snackbar.k();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The install listener is removed in onStop, so resuming queries the current status
        // directly. This shows the install prompt for a download that finished while the screen
        // was stopped.
        appUpdateManager
            .c()
            .a(
                v8.c_2.a,
                new v8.b_2() {
                    @Override
                    public void e(Object bundle) {
                        if (((m8.a_2) bundle).b == 11) {
                            showDownloadedSnackbar(MainActivity.this);
                        }
                    }
                }
            );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 43 is handled. Result -1 is reported as a started download, and every
        // other result, including 0, as cancelled.
        if (requestCode == 43) {
            String str;
            switch (resultCode) {
                case -1:
                    str = "Downloading started";
                    break;
                case 0:
                    str = "Update Cancelled";
                    break;
                default:
                    str = "Update Cancelled";
                    break;
            }
            Toast.makeText(this, str, 0).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Otherwise pages 1 to 5 return to page 0, and any other
        // page finishes the activity. For example, from page 3 one back goes to page 0 and a
        // second back leaves.
        if (this.drawerLayout.n(8388611)) {
            this.drawerLayout.b(8388611);
        } else {
            if (this.viewPager.getCurrentItem() != 1 && this.viewPager.getCurrentItem() != 2 && this.viewPager.getCurrentItem() != 3 && this.viewPager.getCurrentItem() != 4 && this.viewPager.getCurrentItem() != 5) {
                finish();
            } else {
                this.viewPager.setCurrentItem(0);
            }
        }
    }

    @Override
    public void onStop() {
        // The null check lets stopping proceed even if onCreate ended before the manager was
        // assigned.
        if (this.appUpdateManager != null) {
            this.appUpdateManager.e(this.installStateListener);
        }
        super.onStop();
    }

    public final void openStorePage() {
        // The store app link is tried first. If starting it throws, for example when nothing
        // handles market links, the same page opens through the web address.
        try {
            startActivity(
                new Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("market://details?id=" + getPackageName())
                )
            );
        } catch (Exception e) {
            startActivity(
                new Intent(
                    "android.intent.action.VIEW",
                    Uri.parse(
                        "https://play.google.com/store/apps/details?id=" + getPackageName()
                    )
                )
            );
        }
    }
}
