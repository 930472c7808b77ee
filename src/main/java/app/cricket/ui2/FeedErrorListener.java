package app.cricket.ui2;

public class FeedErrorListener implements s2.p_2.a_2 {
    public FeedErrorListener(NewsFragment newsFragment) {
    }

    @Override
    public void a(s2.t_2 error) {
    }
}
