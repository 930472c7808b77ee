/*
 * Eleven public getters differ only in the stat key they pass to the shared get, which builds the
 * competition URL and parses the reply through RequestQueueSingleton.getJson. The caller chooses
 * the list by the getter it calls; each key is sent verbatim and has to match the server's name
 * for that statistic.
 */
package com.belmeria.nepalcricket.miscellaneous;

import android.content.Context;

import com.belmeria.nepalcricket.bdcrictime.StatResponseModel;

import callbacks.StatsCallback;
import network.RequestQueueSingleton;

/**
 * Client of the stats API: one ranked list of a competition (cid) a statistic, GET
 * competitions/{cid}/stats/{key}, parsed into StatResponseModel and answered on the main thread
 * (onStatsError when the request or the parsing fails). The system property "stats.api.base"
 * replaces the base URL.
 */
public class StatsRepository {
    /**
     * Concatenated directly with "competitions/", so any override through the property needs a
     * trailing slash.
     */
    public static final String BASE_URL = "https://api.bdcrictime.com/";

    private final Context context;
    private final String baseUrl;

    public StatsRepository(Context context) {
        this.context = context;
        // Read once at construction, so a later change of the property affects only new instances.
        this.baseUrl = System.getProperty("stats.api.base", BASE_URL);
    }

    /**
     * For cid 42 this requests the base followed by competitions/42/stats/batting_most_runs.
     */
    public void getHighestRuns(StatsCallback callback, int cid) {
        get(callback, cid, "batting_most_runs");
    }

    public void getMostFours(StatsCallback callback, int cid) {
        get(callback, cid, "batting_most_run4");
    }

    public void getMostSixes(StatsCallback callback, int cid) {
        get(callback, cid, "batting_most_run6");
    }

    public void getHighestAverage(StatsCallback callback, int cid) {
        get(callback, cid, "batting_highest_average");
    }

    public void getHighestStrikeRate(StatsCallback callback, int cid) {
        get(callback, cid, "batting_highest_strikerate");
    }

    public void getMostWickets(StatsCallback callback, int cid) {
        get(callback, cid, "bowling_top_wicket_takers");
    }

    public void getBestEconomy(StatsCallback callback, int cid) {
        get(callback, cid, "bowling_best_economy_rates");
    }

    public void getBestAverage(StatsCallback callback, int cid) {
        get(callback, cid, "bowling_best_averages");
    }

    public void getBestBowlingFigures(StatsCallback callback, int cid) {
        get(callback, cid, "bowling_best_bowling_figures");
    }

    public void getTeamRuns(StatsCallback callback, int cid) {
        get(callback, cid, "team_total_runs");
    }

    public void getTeamWickets(StatsCallback callback, int cid) {
        get(callback, cid, "team_total_wickets");
    }

    /**
     * The error text from getJson is dropped because onStatsError takes no argument, so callers
     * learn only that the load failed.
     */
    private void get(StatsCallback callback, int cid, String key) {
        // cid is inserted as a decimal int without any check; zero or negative ids are sent as
        // written.
        RequestQueueSingleton.getInstance(context).getJson(baseUrl + "competitions/" + cid + "/stats/" + key,
                StatResponseModel.class, callback::onStatsLoaded, error -> callback.onStatsError());
    }
}
