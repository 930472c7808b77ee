/*
 * Builds request paths for the cricket data API and routes every fetch through get, which joins
 * the path to the base URL and hands it, the model class and the callback's onSuccess and onError
 * to the shared request queue. Match-level fetches need both a series and a match id, series-level
 * fetches need only the series id, and team schedules always use NEPAL_TEAM_ID. Several fetches
 * share MatchesContentModel, and the squad and playing-XI fetches share PlayingXiContentModel, so
 * one callback type serves each group. The base URL is fixed once, at construction.
 */
package com.belmeria.nepalcricket.miscellaneous;

import android.content.Context;

import com.belmeria.nepalcricket.espnapi.CurrentMatchesContentModel;
import com.belmeria.nepalcricket.espnapi.EspnStandingResponseModel;
import com.belmeria.nepalcricket.espnapi.LiveScoreContentModel;
import com.belmeria.nepalcricket.espnapi.MatchesContentModel;
import com.belmeria.nepalcricket.espnapi.PlayerDataResponseModel;
import com.belmeria.nepalcricket.espnapi.PlayingXiContentModel;
import com.belmeria.nepalcricket.espnapi.ScorecardContentModel;

import java.util.function.Consumer;

import callbacks.CurrentMatchesCallback;
import callbacks.LiveScoreCallback;
import callbacks.MatchesCallback;
import callbacks.PlayerCallback;
import callbacks.PlayingXiCallback;
import callbacks.ScorecardCallback;
import callbacks.SeriesLiveListener;
import callbacks.StandingsCallback;
import network.RequestQueueSingleton;

/**
 * Client of the cricket data API. Each fetch is one GET whose JSON answer is parsed into its model
 * and handed to the callback on the main thread (onError with the message when the request or the
 * parsing fails). The system property "cricket.api.base" replaces the base URL, e.g. with the
 * local server of stubs/.
 */
public class EspnCricinfoClient {
    /**
     * Default base; it ends in a slash, so the relative paths below join to it by plain
     * concatenation.
     */
    public static final String BASE_URL = "https://hs-consumer-api.espncricinfo.com/v1/";
    /** Nepal's team id on the API: the team whose fixtures and results the app lists. */
    public static final int NEPAL_TEAM_ID = 32;

    /**
     * Passed to RequestQueueSingleton.getInstance on every fetch.
     */
    private final Context context;
    private final String baseUrl;

    public EspnCricinfoClient(Context context) {
        this.context = context;
        // Read once, here; setting the property later affects only clients built afterwards. With
        // it unset, fetchCurrentMatches requests BASE_URL followed by
        // pages/matches/current?lang=en&latest=true.
        this.baseUrl = System.getProperty("cricket.api.base", BASE_URL);
    }

    /** Live, just finished and upcoming matches. */
    public void fetchCurrentMatches(CurrentMatchesCallback callback) {
        get("pages/matches/current?lang=en&latest=true", CurrentMatchesContentModel.class, callback::onSuccess, callback::onError);
    }

    /**
     * Both ids are appended as decimal text, so seriesId 10 and matchId 20 end the path in
     * seriesId=10&matchId=20. The answer's content.scorecard may be null, so the callback has to
     * check it before reading the innings.
     */
    public void fetchScorecard(ScorecardCallback callback, int seriesId, int matchId) {
        get("pages/match/scorecard?lang=en&seriesId=" + seriesId + "&matchId=" + matchId, ScorecardContentModel.class, callback::onSuccess, callback::onError);
    }

    /** The match's home page: live batsmen and bowlers, recent balls, head to head, best players. */
    public void fetchLiveScore(LiveScoreCallback callback, int seriesId, int matchId) {
        get("pages/match/home?lang=en&seriesId=" + seriesId + "&matchId=" + matchId, LiveScoreContentModel.class, callback::onSuccess, callback::onError);
    }

    /** Nepal's fixtures (fixtures true) or results (false). */
    public void fetchTeamSchedule(MatchesCallback callback, boolean fixtures) {
        get("pages/team/schedule?lang=en&teamId=" + NEPAL_TEAM_ID + "&fixtures=" + fixtures, MatchesContentModel.class, callback::onSuccess, callback::onError);
    }

    /**
     * Scheduled matches of every team, not only Nepal's; the answer shares MatchesContentModel
     * with the team and series schedules, so the same callback type handles all of them.
     */
    public void fetchScheduledMatches(MatchesCallback callback) {
        get("pages/matches/scheduled?lang=en", MatchesContentModel.class, callback::onSuccess, callback::onError);
    }

    /**
     * Finished matches of every team, parsed into the same MatchesContentModel shape as the
     * schedules.
     */
    public void fetchMatchResults(MatchesCallback callback) {
        get("pages/matches/result?lang=en", MatchesContentModel.class, callback::onSuccess, callback::onError);
    }

    /** A player's details, teams and career averages. */
    public void fetchPlayerData(PlayerCallback callback, int playerId) {
        get("pages/player/home?lang=en&playerId=" + playerId, PlayerDataResponseModel.class, callback::onSuccess, callback::onError);
    }

    /**
     * The series' points tables; content is null when the series has none, so callers check it
     * before they reach the groups.
     */
    public void fetchStandings(StandingsCallback callback, int seriesId) {
        get("pages/series/standings?lang=en&seriesId=" + seriesId, EspnStandingResponseModel.class, callback::onSuccess, callback::onError);
    }

    /** A series' fixtures (fixtures true) or results (false). */
    public void fetchSeriesMatches(MatchesCallback callback, int seriesId, boolean fixtures) {
        get("pages/series/schedule?lang=en&seriesId=" + seriesId + "&fixtures=" + fixtures, MatchesContentModel.class, callback::onSuccess, callback::onError);
    }

    /** A series' home page, asked for when none of its matches is live. */
    public void fetchSeriesLive(SeriesLiveListener callback, int seriesId) {
        get("pages/series/home?lang=en&seriesId=" + seriesId, MatchesContentModel.class, callback::onSuccess, callback::onError);
    }

    /** The squads of both teams of a match. */
    public void fetchSquadPlayers(PlayingXiCallback callback, int seriesId, int matchId) {
        get("pages/match/squads?lang=en&seriesId=" + seriesId + "&matchId=" + matchId, PlayingXiContentModel.class, callback::onSuccess, callback::onError);
    }

    /** The playing XIs of both teams of a match. */
    public void fetchPlayingXi(PlayingXiCallback callback, int seriesId, int matchId) {
        get("pages/match/team-players?lang=en&seriesId=" + seriesId + "&matchId=" + matchId, PlayingXiContentModel.class, callback::onSuccess, callback::onError);
    }

    /** GETs base URL + path, parses the body into type and answers on the main thread. */
    private <T> void get(String path, Class<T> type, Consumer<T> onSuccess, Consumer<String> onError) {
        // Query values are joined as given, with no URL encoding; the ids are ints and the
        // fixtures flag prints as true or false, so nothing needs it. For example,
        // fetchTeamSchedule with true requests
        // pages/team/schedule?lang=en&teamId=32&fixtures=true.
        RequestQueueSingleton.getInstance(context).getJson(baseUrl + path, type, onSuccess, onError);
    }
}
