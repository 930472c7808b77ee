/*
 * Holds one string per statistic type, covering batting, bowling and team totals, with one getter
 * per field. Names follow a pattern of category, then direction, then measure, with an _innings
 * suffix on single-innings variants. Nothing here interprets the string values.
 */
package com.belmeria.nepalcricket.bdcrictime;

public class Types {
    /**
     * There are twenty-six fields: eleven batting, eleven bowling and four team totals.
     */
    public String batting_most_runs,batting_most_runs_innings,batting_highest_average,batting_most_run50,batting_most_run100,batting_most_run4,batting_most_run6,batting_highest_strikerate,batting_most_run4_innings,batting_most_run6_innings,batting_highest_strikerate_innings,bowling_top_wicket_takers,bowling_best_economy_rates,bowling_best_economy_rates_innings,bowling_best_averages,bowling_best_strike_rates,bowling_best_strike_rates_innings,bowling_maidens,bowling_most_runs_conceded_innings,bowling_best_bowling_figures,bowling_five_wickets,bowling_four_wickets,team_total_runs,team_total_wickets,team_total_run50,team_total_run100;

    /**
     * The getters are in alphabetical order rather than field order, and each returns its field
     * unchanged.
     */
    public String getBatting_highest_average() {
        return batting_highest_average;
    }

    public String getBatting_highest_strikerate() {
        return batting_highest_strikerate;
    }

    public String getBatting_highest_strikerate_innings() {
        return batting_highest_strikerate_innings;
    }

    public String getBatting_most_run100() {
        return batting_most_run100;
    }

    public String getBatting_most_run4() {
        return batting_most_run4;
    }

    public String getBatting_most_run4_innings() {
        return batting_most_run4_innings;
    }

    public String getBatting_most_run50() {
        return batting_most_run50;
    }

    public String getBatting_most_run6() {
        return batting_most_run6;
    }

    public String getBatting_most_run6_innings() {
        return batting_most_run6_innings;
    }

    public String getBatting_most_runs() {
        return batting_most_runs;
    }

    public String getBatting_most_runs_innings() {
        return batting_most_runs_innings;
    }

    /**
     * These getters cover the eleven bowling_ fields; economy and strike rate each have an
     * _innings variant beside the overall one.
     */
    public String getBowling_best_averages() {
        return bowling_best_averages;
    }

    public String getBowling_best_bowling_figures() {
        return bowling_best_bowling_figures;
    }

    public String getBowling_best_economy_rates() {
        return bowling_best_economy_rates;
    }

    public String getBowling_best_economy_rates_innings() {
        return bowling_best_economy_rates_innings;
    }

    public String getBowling_best_strike_rates() {
        return bowling_best_strike_rates;
    }

    public String getBowling_best_strike_rates_innings() {
        return bowling_best_strike_rates_innings;
    }

    public String getBowling_five_wickets() {
        return bowling_five_wickets;
    }

    public String getBowling_four_wickets() {
        return bowling_four_wickets;
    }

    public String getBowling_maidens() {
        return bowling_maidens;
    }

    public String getBowling_most_runs_conceded_innings() {
        return bowling_most_runs_conceded_innings;
    }

    public String getBowling_top_wicket_takers() {
        return bowling_top_wicket_takers;
    }

    /**
     * The last four getters cover the team_total fields, which have no _innings variants.
     */
    public String getTeam_total_run100() {
        return team_total_run100;
    }

    public String getTeam_total_run50() {
        return team_total_run50;
    }

    public String getTeam_total_runs() {
        return team_total_runs;
    }

    public String getTeam_total_wickets() {
        return team_total_wickets;
    }
}
