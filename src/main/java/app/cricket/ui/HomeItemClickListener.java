/*
 * Routes a tap on a home card by its item's type string. Some types start an activity through the
 * adapter's context, some switch the host's ViewPager to a fixed page, and "check update" opens
 * the app's store listing. Each click first finds the pager in the MainActivity hosting the view
 * and stores it on the adapter, so page switches use the pager of the current host. Types are
 * tested in order, and a type matching none of them selects page 0.
 */
package app.cricket.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belmeria.nepalcricket.Model.HomeModel;
import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.activity.CompetitionsActivity;
import com.belmeria.nepalcricket.activity.InternationalScores;
import com.belmeria.nepalcricket.activity.LivePlayer;
import com.belmeria.nepalcricket.activity.MainActivity;
import com.belmeria.nepalcricket.activity.QuizActivity;
import com.belmeria.nepalcricket.activity.RankingsActivity;
import com.belmeria.nepalcricket.activity.ScheduleActivity;
import com.belmeria.nepalcricket.activity.SquadViewActivity;
import com.belmeria.nepalcricket.activity.WebViewActivity;

/**
 * Click handler for home screen quick actions.
 */
public class HomeItemClickListener implements View.OnClickListener {
    /**
     * Supplies the context used to start activities and receives the pager found on each click.
     */
    public final HomeAdapter adapter;
    public final HomeModel model;

    public HomeItemClickListener(HomeAdapter adapter, HomeModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // The view's context must be a MainActivity, or this cast throws ClassCastException
        // before any action runs.
        MainActivity hostActivity = (MainActivity) v.getContext();
        // Must run before branching, because the page-switch branches read adapter.pager; if the
        // host layout has no viewpager id, findViewById returns null and those branches throw
        // NullPointerException.
        adapter.pager = hostActivity.findViewById(R.id.viewpager);

        // A prefix test, so the whole type string, prefix included, is sent as the webUrl extra;
        // it is checked before the exact-match types.
        if (model.getType().startsWith("webs")) {
            Intent intent = new Intent(adapter.context, WebViewActivity.class);
            intent.putExtra("webUrl", model.getType());
            adapter.context.startActivity(intent);
        } else if (model.getType().equals("live")) {
            Intent intent = new Intent(adapter.context, LivePlayer.class);
            // Unlike the web branches, the stream address comes from gethUrl rather than from the
            // type string.
            intent.putExtra("LiveUrl", model.gethUrl());
            adapter.context.startActivity(intent);
        } else if (model.getType().equals("latest videos")) {
            // The indices 3, 1, 2 and 0 used across these branches are fixed, so they depend on
            // the order of pages in the host's pager.
            adapter.pager.setCurrentItem(3);
        } else if (model.getType().equals("latest news")) {
            adapter.pager.setCurrentItem(1);
        } else if (model.getType().equals("quiz")) {
            adapter.context.startActivity(new Intent(adapter.context, QuizActivity.class));
        } else if (model.getType().equals("ranking")) {
            adapter.context.startActivity(new Intent(adapter.context, RankingsActivity.class));
        } else if (model.getType().equals("squad")) {
            Intent intent = new Intent(adapter.context, SquadViewActivity.class);
            // The team name is always the nepal string resource; only squadFor varies, taking the
            // card's title.
            intent.putExtra("teamName", adapter.context.getString(R.string.nepal));
            intent.putExtra("squadFor", model.gethTitle());
            adapter.context.startActivity(intent);
        } else if (model.getType().equals("schedule")) {
            Intent intent = new Intent(adapter.context, ScheduleActivity.class);
            adapter.context.startActivity(intent);
        } else if (model.getType().equals("ptsTable")) {
            Intent intent = new Intent(adapter.context, CompetitionsActivity.class);
            adapter.context.startActivity(intent);
        } else if (model.getType().equals("liveScore")) {
            // Opens the scores screen with its type extra fixed to "domestic".
            adapter.context.startActivity(new Intent(adapter.context, InternationalScores.class)
                    .putExtra("type", "domestic"));
        } else if (model.getType().equals("live cricket")) {
            adapter.pager.setCurrentItem(2);
        } else if (model.getType().equals("check update")) {
            // If no app can handle the market URI, startActivity throws, and the catch retries
            // with the web listing; the fallback call itself is not inside a try.
            try {
                adapter.context.startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + adapter.context.getPackageName())
                ));
            } catch (Exception e) {
                // No store app available; fall back to the web listing
                adapter.context.startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + adapter.context.getPackageName())
                ));
            }
        } else if (model.getType().startsWith("htmls")) {
            // Treated the same as the "webs" prefix, with the full type string passed as webUrl.
            Intent intent = new Intent(adapter.context, WebViewActivity.class);
            intent.putExtra("webUrl", model.getType());
            adapter.context.startActivity(intent);
        } else {
            // Reached for any unmatched type, including an empty one.
            adapter.pager.setCurrentItem(0);
        }
    }
}
