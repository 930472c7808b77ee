/*
 * Listener that ProfileActivity hands to PostAdapter; onPostAction does nothing.
 */
package com.belmeria.nepalcricket.activity;

import interfaces.PostAdapterListener;

public class ProfileCallback implements PostAdapterListener {
    @Override
    public void onPostAction() {

    }
}
