/*
 * Runnable that reloads the ad in PlayerInformation's adView, building a fresh AdLoader on every
 * run so it can be scheduled repeatedly.
 */
package app.handlers;

import com.belmeria.nepalcricket.activity.PlayerInformation;
import utils.AdLoader;

public class PlayerInformationRefreshTask
        implements Runnable {
    public final PlayerInformation activity;

    public PlayerInformationRefreshTask(PlayerInformation activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        new AdLoader(this.activity, this.activity.adView).load();
    }
}
