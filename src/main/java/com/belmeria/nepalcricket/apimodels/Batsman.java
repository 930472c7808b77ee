/*
 * Holds one batsman entry. Nearly every value, including runs, balls_faced, strike_rate, fours and
 * sixes, is a String. Only balls is an int, and it is a separate field from balls_faced. Getters
 * return fields unchanged, and the static comparator supplies a runs-based order for sorting.
 */
package com.belmeria.nepalcricket.apimodels;

import java.util.Comparator;

public class Batsman {
    public String name, batsman_id, role, runs, position, batting, strike_rate, balls_faced, fours, sixes, run5, bowler_id, first_fielder_id, second_fielder_id, third_fielder_id, dismissal, how_out, role_str, run0, run1, run2, run3;
    public int balls;

    public String getRun1() {
        return run1;
    }

    public String getRun2() {
        return run2;
    }

    public String getRun3() {
        return run3;
    }

    public String getRun5() {
        return run5;
    }

    public String getName() {
        return name;
    }

    public String getBatsman_id() {
        return batsman_id;
    }

    public String getRole() {
        return role;
    }

    public String getPosition() {
        return position;
    }

    public String getBatting() {
        return batting;
    }

    public String getStrike_rate() {
        return strike_rate;
    }

    public int getBalls() {
        return balls;
    }

    public String getBalls_faced() {
        return balls_faced;
    }

    public String getFours() {
        return fours;
    }

    public String getSixes() {
        return sixes;
    }

    public String getBowler_id() {
        return bowler_id;
    }

    public String getFirst_fielder_id() {
        return first_fielder_id;
    }

    public String getSecond_fielder_id() {
        return second_fielder_id;
    }

    public String getThird_fielder_id() {
        return third_fielder_id;
    }

    public String getDismissal() {
        return dismissal;
    }

    public String getRun0() {
        return run0;
    }

    public String getHow_out() {
        return how_out;
    }

    public String getRole_str() {
        return role_str;
    }

    public String getRuns() {
        return runs;
    }

    public static Comparator<Batsman> batsmanComparator = new Comparator<Batsman>() {
        @Override
        public int compare(Batsman o1, Batsman o2) {
            // runs is parsed on every comparison, so each value must be a whole-number string;
            // null, or text like "12*", makes parseInt throw. The order is highest first:
            // comparing "45" with "12" gives 12 - 45 = -33, so "45" sorts before "12". Equal runs
            // give 0.
            return Integer.parseInt(o2.runs) - Integer.parseInt(o1.runs);
        }
    };

}
