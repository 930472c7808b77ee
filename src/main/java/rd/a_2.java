package rd;

import ae.e_2;
import ae.f;
import ae.g_2;
import ae.y_2;
import ae.z;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Copies every byte read from the upstream source into the cache sink. The cache
 * request is aborted when reading fails or the source is closed before it is exhausted.
 */
public class a_2 implements y_2 {
    /**
     * Set once the cache request is closed or aborted, so neither happens twice.
     */
    public boolean u;
    public final g_2 v;
    public final c_2 w;
    public final f x;

    public a_2(b_2 cache, g_2 upstream,
               c_2 cacheRequest, f cacheSink) {
        this.v = upstream;
        this.w = cacheRequest;
        this.x = cacheSink;
    }

    @Override public long Q(e_2 sink, long byteCount) {
        long result;
        try {
            result = v.Q(sink, byteCount);
        } catch (Exception e) {
            // Only an I/O failure abandons the cache request; the exception is rethrown as is.
            if (e instanceof IOException && !u) {
                u = true;
                ((pd.d_2.b_2) w).a();
            }
            throw e;
        }

        if (result == -1) {
            if (!u) {
                u = true;
                x.close(); // The cache response is complete!
            }
            return -1;
        }

        // This copies the result bytes ending at sink.v. For example, with sink.v at 130 after
        // reading 30, the copy starts at offset 100.
        sink.o0(x.c(), sink.v - result, result);
        x.M();
        return result;
    }

    @Override public z f() {
        return v.f();
    }

    /**
     * If closed before the end of the stream, the cache request is aborted unless the 100 ms check
     * succeeds. Upstream is always closed.
     */
    @Override public void close() {
        if (!u
                && !qd.c_2.i(this, 100, TimeUnit.MILLISECONDS)) {
            u = true;
            ((pd.d_2.b_2) w).a();
        }

        v.close();
    }
}
