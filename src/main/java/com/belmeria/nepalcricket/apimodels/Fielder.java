/*
 * Holds one fielder's id, name and substitute marker as strings, plus catches, stumping and three
 * run-out counts as ints. is_substitute is a string, not a boolean, so callers must compare its
 * text. The int counts default to 0 when absent.
 */
package com.belmeria.nepalcricket.apimodels;

public class Fielder {
    public String fielder_id, fielder_name, is_substitute;
    public int catches, stumping, runout_catcher, runout_thrower, runout_direct_hit;

    public String getFielder_id() {
        return fielder_id;
    }

    public String getFielder_name() {
        return fielder_name;
    }

    public String getIs_substitute() {
        return is_substitute;
    }

    public int getCatches() {
        return catches;
    }

    public int getStumping() {
        return stumping;
    }

    public int getRunout_catcher() {
        return runout_catcher;
    }

    public int getRunout_thrower() {
        return runout_thrower;
    }

    public int getRunout_direct_hit() {
        return runout_direct_hit;
    }
}
