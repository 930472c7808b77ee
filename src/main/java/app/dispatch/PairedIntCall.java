/*
 * Carries a key and two ints and replays them through the receiver's onIndexAndStep.
 */
package app.dispatch;

import common.events.Invoker;

public final class PairedIntCall implements Invoker {
    public final Dispatcher.Key key;
    public final int first;
    public final int second;

    /**
     * index becomes first and stepSize becomes second, matching the argument order of
     * onIndexAndStep.
     */
    public PairedIntCall(Dispatcher.Key key, int index, int stepSize) {
        this.key = key;
        this.first = index;
        this.second = stepSize;
    }

    @Override
    public final void invoke(Object receiver) {
        Dispatcher dispatcher = (Dispatcher) receiver;
        dispatcher.onIndexAndStep(this.key, this.first, this.second);
    }
}
