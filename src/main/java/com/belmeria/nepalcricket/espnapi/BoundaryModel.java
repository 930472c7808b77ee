/*
 * Wraps a single list of BoundaryResponseModel entries, each pairing a type label with a count.
 */
package com.belmeria.nepalcricket.espnapi;

import java.util.ArrayList;

public class BoundaryModel {

    public ArrayList<BoundaryResponseModel> getArrayList() {
        return arrayList;
    }

    public ArrayList<BoundaryResponseModel> arrayList;
}
