/*
 * Holds three untyped values; on invoke it casts them to a key, Settings and Options and passes
 * them to onSettingsAndOptions.
 */
package app.dispatch;

import common.events.Invoker;
import model.Options;
import model.Settings;

public final class TripleCall implements Invoker {
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The only type checks are the casts in invoke, so a mismatched argument fails there rather
     * than here.
     */
    public TripleCall(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void invoke(Object receiver) {
        ((Dispatcher) receiver).onSettingsAndOptions((Dispatcher.Key) this.first, (Settings) this.second, (Options) this.third);
    }
}
