/*
 * Exercises the main screen under Robolectric: its toolbar and drawer toggle, back handling, the
 * four tabbed pages, the drawer's links and the in-app update flow, which is driven by Play Core's
 * FakeAppUpdateManager. setUp serves empty content and match lists and writes a Nav Header record
 * to a temporary JSON file named by the firebase.database.file property before building the
 * activity. select and settle open the drawer, act on an item, let the drawer close and collect
 * the screen it started. The update tests put a fake manager in place after the activity has
 * started, so they register the activity's install listener on it themselves.
 */
package com.belmeria.nepalcricket.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

import com.belmeria.nepalcricket.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import app.cricket.ui2.HomeFragment;
import app.cricket.ui2.LatestVideosFragment;
import app.cricket.ui2.LiveCricketFragment;
import app.cricket.ui2.NewsFragment;
import testsupport.TestServer;
import testsupport.Wait;

/** The main screen: its bars, drawer, back, tabs and the in-app update. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    TestServer server;
    ActivityController<MainActivity> controller;
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().serve("content.api.base", "v0/").serve("cricket.api.base", "v1/");
        // Every content table answers with an empty records list, and the match list below is
        // empty too, so the pages have nothing to load.
        for (String table : new String[]{"HomeOne", "HomeTwo", "NvOne", "NvTwo"}) {
            server.put("v0/" + table + ".json", "{\"records\":[]}");
        }
        server.put("v1/pages/matches/current.json", "{\"matches\":[]}");
        File database = File.createTempFile("database", ".json");
        // The disclaimer and privacy values here are what the drawer items pass on as webUrl, and
        // drawerItemsOpenTheirPages checks them verbatim.
        Files.write(database.toPath(), ("{\"Nav Header\":{\"img\":\"https://i.example/header.png\","
                + "\"disclaimer\":\"htmls<p>Disclaimer text</p>\",\"privacy\":\"webshttps://privacy.example/\"}}")
                .getBytes(StandardCharsets.UTF_8));
        // The property and the reset both come before buildActivity, so they are in place when the
        // activity first reads the database.
        System.setProperty("firebase.database.file", database.getPath());
        FirebaseDatabase.resetForTesting();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Depth-first search for a TextView with exactly this text that is also shown, so a view that
     * is hidden itself or through a parent does not count; findText below skips the shown check.
     */
    static boolean showsText(View view, String text) {
        if (view instanceof TextView) {
            return view.isShown() && text.equals(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Runs the frames of the drawer's slide, which Robolectric does not draw. */
    void settle() {
        // Fifty 20 ms steps cover a full second of looper time, and computeScroll after each step
        // advances the slide.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            main.drawerLayout.computeScroll();
        }
    }

    Intent select(int item) {
        // Opens the drawer without animation so the item acts on an open drawer; settle then lets
        // the closing slide finish before the started intent is taken.
        main.drawerLayout.openDrawer(8388611, false);
        main.navigationView.getMenu().performIdentifierAction(item, 0);
        settle();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void opensWithBarsDrawerAndBack() {
        assertNotNull(main.getSupportActionBar());
        // The drawer toggle shows as the toolbar's navigation button.
        assertTrue(main.toolbar.getNavigationIcon() instanceof DrawerArrowDrawable);
        // With the drawer open, back only closes it. On a page other than the first, back returns
        // to page 0 and the activity stays; only back on page 0 finishes it.
        main.drawerLayout.openDrawer(8388611, false);
        main.onBackPressed();
        settle();
        assertFalse(main.drawerLayout.isDrawerOpen(8388611));
        main.viewPager.setCurrentItem(3);
        main.onBackPressed();
        assertEquals(0, main.viewPager.getCurrentItem());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void hasTheFourPagesInOrder() {
        Class<?>[] pages = {HomeFragment.class, NewsFragment.class, LiveCricketFragment.class, LatestVideosFragment.class};
        String[] titles = {"Home", "Latest News", "Live Cricket", "Latest Videos"};
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        assertEquals(4, main.viewPager.getAdapter().getCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(pages[i], ((androidx.fragment.app.FragmentPagerAdapter) main.viewPager.getAdapter()).getItem(i).getClass());
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
    }

    @Test
    public void drawerItemsOpenTheirPages() {
        Menu menu = main.navigationView.getMenu();
        // Four items: disclaimer, privacy, rate and update, each tried below.
        assertEquals(4, menu.size());

        Intent disclaimer = select(R.id.nav_disclaimer);
        assertEquals(WebViewActivity.class.getName(), disclaimer.getComponent().getClassName());
        assertEquals("htmls<p>Disclaimer text</p>", disclaimer.getStringExtra("webUrl"));
        assertFalse(main.drawerLayout.isDrawerOpen(8388611));
        assertEquals("webshttps://privacy.example/", select(R.id.nav_privacy).getStringExtra("webUrl"));
        Intent store = select(R.id.nav_rate);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.belmeria.nepalcricket", store.getDataString());

        // A fake that offers no update; the check should end with the toast and with the loading
        // dialog dismissed.
        main.appUpdateManager = new FakeAppUpdateManager(main);
        select(R.id.nav_update);
        Wait.until(() -> "No updates available".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(main.loadingDialog.isShowing());
    }

    /** Accepts the store's offer of an update and lets its download start. */
    FakeAppUpdateManager downloadingUpdate() {
        FakeAppUpdateManager store = new FakeAppUpdateManager(main);
        // The fake now offers an update with available version code 2.
        store.setUpdateAvailable(2);
        main.appUpdateManager = store;
        // What onCreate does with the store's manager.
        store.registerListener(main.installStateListener);

        select(R.id.nav_update);
        Wait.until(store::isConfirmationDialogVisible);
        store.userAcceptsUpdate();
        // The flow's result is delivered by hand with request code 43 and RESULT_OK, which the
        // activity answers with the "Downloading started" toast.
        main.onActivityResult(43, Activity.RESULT_OK, null);
        assertEquals("Downloading started", ShadowToast.getTextOfLatestToast());
        store.downloadStarts();
        return store;
    }

    @Test
    public void offersTheUpdateAndInstallsItWhenDownloaded() {
        FakeAppUpdateManager store = downloadingUpdate();
        // Completing the download reaches the registered listener, and the activity answers with
        // the success message, an INSTALL action and a "downloaded" toast.
        store.downloadCompletes();
        View decor = main.getWindow().getDecorView();
        Wait.until(() -> showsText(decor, "App Downloaded Successfully"));
        assertEquals("downloaded", ShadowToast.getTextOfLatestToast());
        // Pressing INSTALL asks the manager to finish the update, which the fake reports as its
        // install splash screen being visible.
        findText(decor, "INSTALL").performClick();
        assertTrue(store.isInstallSplashScreenVisible());

        // A cancelled result for the same request code reports "Update Cancelled".
        main.onActivityResult(43, Activity.RESULT_CANCELED, null);
        assertEquals("Update Cancelled", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void comingBackFindsADownloadThatFinishedWhileAway() {
        FakeAppUpdateManager store = downloadingUpdate();
        controller.pause().stop();
        store.downloadCompletes();
        // The listener went with onStop: nothing tells of the download until the screen is back.
        assertEquals("Downloading started", ShadowToast.getTextOfLatestToast());
        // On coming back, the activity finds the finished download without the listener and offers
        // INSTALL for it.
        controller.restart().resume();
        Wait.until(() -> showsText(main.getWindow().getDecorView(), "INSTALL"));
    }

    static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
