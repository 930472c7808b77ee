/*
 * Post list response: a status flag plus the PostData entries.
 */
package com.belmeria.nepalcricket.HncApi;

import java.util.ArrayList;

public class PostRoot {
    public ArrayList<PostData> data;
    public boolean status;

    public ArrayList<PostData> getData() {
        return data;
    }

    public boolean isStatus() {
        return status;
    }

}
