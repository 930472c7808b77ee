/*
 * Holds a key and an index; on invoke it casts the receiver to Dispatcher and passes both values
 * to onIndex.
 */
package app.dispatch;

import common.events.Invoker;

public final class IndexedCall implements Invoker {
    public final Dispatcher.Key key;
    public final int index;

    public IndexedCall(Dispatcher.Key key, int index) {
        this.key = key;
        this.index = index;
    }

    @Override
    public final void invoke(Object receiver) {
        Dispatcher dispatcher = (Dispatcher) receiver;
        dispatcher.onIndex(this.key, this.index);
    }
}
