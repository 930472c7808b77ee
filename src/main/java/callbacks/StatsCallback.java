/*
 * Implementers must write onStatsLoaded. onStatsError takes no argument, so a failure carries no
 * detail.
 */
package callbacks;

import com.belmeria.nepalcricket.bdcrictime.StatResponseModel;

/**
 * Answer of a stats list fetch;
 * onStatsError does nothing unless overridden.
 */
public interface StatsCallback {
    void onStatsLoaded(StatResponseModel data);

    default void onStatsError() {
    }
}
