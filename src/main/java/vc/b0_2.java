/*
 * a(h0_2.f) yields a b_2 carrying a status, a config object and a replaceable f; the static key a
 * stores a b0_2 in a_2 maps.
 */
package vc;

public abstract class b0_2 {
    public static final a_2.c_2<b0_2> a = new a_2.c_2<>("io.grpc.config-selector");

    public abstract b_2 a(h0_2.f args);

    public static final class b_2 {
        public final a1_2 a;
        public final Object b;
        public f c;

        public b_2(a1_2 status, Object config, f interceptor) {
            o6.a_2.r(status, "status");
            this.a = status;
            this.b = config;
            this.c = interceptor;
        }
    }
}
