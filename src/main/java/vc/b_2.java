/*
 * a takes a request, an Executor and a listener whose a receives p0_2 headers and whose b receives
 * an a1_2 status.
 */
package vc;

import java.util.concurrent.Executor;

public abstract class b_2 {
    public static abstract class a_2 {
        public abstract void a(p0_2 headers);

        public abstract void b(a1_2 status);
    }

    public abstract static class b_3 {}

    public abstract void a(b_3 request, Executor executor, a_2 responseListener);
}
