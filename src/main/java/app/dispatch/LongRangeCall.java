/*
 * Stores a key, an index and a start/end pair, then passes all four unchanged to the receiver's
 * onLongRange when invoked.
 */
package app.dispatch;

import common.events.Invoker;

public final class LongRangeCall implements Invoker {
    public final Dispatcher.Key key;
    public final int index;
    public final long start;
    public final long end;

    public LongRangeCall(Dispatcher.Key key, int index, long start, long end) {
        this.key = key;
        this.index = index;
        this.start = start;
        this.end = end;
    }

    @Override
    public final void invoke(Object receiver) {
        Dispatcher dispatcher = (Dispatcher) receiver;
        // start and end are passed on as given, in that order.
        dispatcher.onLongRange(this.key, this.index, this.start, this.end);
    }
}
