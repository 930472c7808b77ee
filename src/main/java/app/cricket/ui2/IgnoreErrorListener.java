package app.cricket.ui2;

/**
 * Error responses are dropped, and the fragment argument is not kept.
 */
public class IgnoreErrorListener implements s2.p_2.a_2 {
    public IgnoreErrorListener(LatestVideosFragment fragment) {

    }

    @Override
    public void a(s2.t_2 error) {
    }
}
