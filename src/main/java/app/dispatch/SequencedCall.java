/*
 * Replays a key and an index as two Dispatcher callbacks on one receiver.
 */
package app.dispatch;

import common.events.Invoker;

public final class SequencedCall implements Invoker {
    public final Dispatcher.Key key;
    public final int index;

    public SequencedCall(Dispatcher.Key key, int index) {
        this.key = key;
        this.index = index;
    }

    @Override
    public final void invoke(Object receiver) {
        Dispatcher dispatcher = (Dispatcher) receiver;
        // onSequenceStart runs before onSequenceIndex, and both get the same key.
        dispatcher.onSequenceStart(this.key);
        dispatcher.onSequenceIndex(this.key, this.index);
    }
}
