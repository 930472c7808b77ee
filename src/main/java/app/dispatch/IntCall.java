/*
 * Holds a key and an int; on invoke it casts the receiver to Dispatcher and passes both to
 * onIntValue. A receiver that is not a Dispatcher throws ClassCastException.
 */
package app.dispatch;

import common.events.Invoker;

public final class IntCall implements Invoker {
    public final Dispatcher.Key key;
    public final int index;

    public IntCall(Dispatcher.Key key, int index) {
        this.key = key;
        this.index = index;
    }

    @Override
    public final void invoke(Object receiver) {
        Dispatcher dispatcher = (Dispatcher) receiver;
        dispatcher.onIntValue(this.key, this.index);
    }
}
