/*
 * Wraps a key and a mode so that invoke can later fire one of two single-argument Dispatcher
 * callbacks on a given receiver.
 */
package app.dispatch;

import common.events.Invoker;

public final class SingleArgCall implements Invoker {
    // Selects the callback: 0 for the primary event, any other value for the alternate one.
    public final int mode;
    public final Dispatcher.Key key;

    /**
     * Unlike DeferredCall, the caller supplies mode directly. It is stored as given and stays
     * fixed for the object's life.
     */
    public SingleArgCall(Dispatcher.Key key, int mode) {
        this.mode = mode;
        this.key = key;
    }

    @Override
    public final void invoke(Object receiver) {
        Dispatcher dispatcher;
        switch (this.mode) {
            case 0:
                dispatcher = (Dispatcher) receiver;
                dispatcher.onKeyEvent(this.key);
                return;
            default:
                dispatcher = (Dispatcher) receiver;
                dispatcher.onAlternateKeyEvent(this.key);
                return;
        }
    }
}
