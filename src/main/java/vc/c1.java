/*
 * Unchecked counterpart of b1_2, carrying an a1_2 status.
 */
package vc;

public class c1 extends RuntimeException {
    public final boolean v;
    public final a1_2 u;

    public c1(a1_2 status) {
        super(a1_2.b(status), status.c);
        this.u = status;
        this.v = true;
        // v is still false during the super constructor, so the stack is filled only by this call.
        fillInStackTrace();
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        if (v) {
            return super.fillInStackTrace();
        } else {
            return this;
        }
    }
}
