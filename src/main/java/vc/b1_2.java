/*
 * Checked exception that carries an a1_2 status.
 */
package vc;

public class b1_2 extends Exception {

    public final boolean v;
    public final a1_2 u;


    public b1_2(a1_2 status) {
        super(a1_2.b(status), status.c);
        this.u = status;
        this.v = true;
        // Throwable's constructor calls the override while v is still false, so the trace is
        // captured only here.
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
