/*
 * Captures a key, a count and an offset so that a Dispatcher callback can run later on whatever
 * receiver invoke is given. Which of the two callbacks runs is fixed by the constructor that was
 * used.
 */
package app.dispatch;

import common.events.Invoker;

public final class DeferredCall implements Invoker {
    // Selects the callback: 0 for the (count, offset) form, 1 for the (offset, count) form.
    public final int mode;
    public final Dispatcher.Key key;
    public final int count;
    public final long offset;

    /**
     * Overload resolution picks this constructor when the int comes before the long. For example,
     * new DeferredCall(k, 3, 10L) gives mode 0.
     */
    public DeferredCall(Dispatcher.Key key, int count, long offset) {
        this.mode = 0;
        this.key = key;
        this.count = count;
        this.offset = offset;
    }

    public DeferredCall(Dispatcher.Key key, long offset, int count) {
        this.mode = 1;
        this.key = key;
        this.offset = offset;
        this.count = count;
    }

    @Override
    public final void invoke(Object receiver) {
        Dispatcher dispatcher;
        switch (this.mode) {
            case 0:
                dispatcher = (Dispatcher) receiver;
                dispatcher.onCountAndOffset(this.key, this.count, this.offset);
                return;
            default:
                dispatcher = (Dispatcher) receiver;
                dispatcher.onOffsetAndCount(this.key, this.offset, this.count);
                return;
        }
    }
}
