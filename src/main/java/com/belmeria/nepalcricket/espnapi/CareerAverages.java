/*
 * Wraps one list of Stat entries behind a getter, and the list is null until assigned.
 */
package com.belmeria.nepalcricket.espnapi;

import java.util.ArrayList;

public class CareerAverages {

    /*---------------------------------ARRAY------------------------------------*/
    public ArrayList<Stat> stats;

    public ArrayList<Stat> getStats() {
        return stats;
    }
}
