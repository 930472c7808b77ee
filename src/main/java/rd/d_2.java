package rd;

import pd.a0_2;
import pd.e0_2;

public final class d_2 {
    public final a0_2 a;
    public final e0_2 b;

    public d_2(a0_2 request, e0_2 response) {
        this.a = request;
        this.b = response;
    }

    /**
     * Returns true if {@code response} can be stored to later serve another
     * request.
     */
    public static boolean a(e0_2 response, a0_2 request) {
        // Listed codes, including 308, fall through to the final cache-control check.
        switch (response.w) {
            case 200:
            case 203:
            case 204:
            case 300:
            case 301:
            case 404:
            case 405:
            case 410:
            case 414:
            case 501:
            case 308:
                // These codes can be cached unless headers forbid it.
                break;

            // A redirect is stored only with an Expires header or one of the checked response
            // cache-control values.
            case 302:
            case 307:
                // These codes can only be cached with the right response headers.
                if (response.z.c("Expires") == null
                        && response.a().c == -1
                        && !response.a().f
                        && !response.a().e) {
                    return false;
                }
                break;

            // Every unlisted status is refused before any header is read.
            default:
                // All other codes cannot be cached.
                return false;
        }

        // The cache control of either the request or the response can prevent caching.
        return !response.a().b && !request.a().b;
    }
}
