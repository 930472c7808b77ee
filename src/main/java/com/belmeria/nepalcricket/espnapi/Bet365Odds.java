/*
 * Holds two lists, Dismissal entries and untyped nextBatsmen objects. Each is a public field that
 * stays null until assigned, so callers must check it before iterating.
 */
package com.belmeria.nepalcricket.espnapi;

import java.util.ArrayList;

public class Bet365Odds {

    /*---------------------------------ARRAY--------------------------------------*/
    public ArrayList<Dismissal> dismissals;
    /*----------------------------------ARRAY---------------------------------*/
    public ArrayList<Object> nextBatsmen;

    public ArrayList<Dismissal> getDismissals() {
        return dismissals;
    }

    public ArrayList<Object> getNextBatsmen() {
        return nextBatsmen;
    }

}
