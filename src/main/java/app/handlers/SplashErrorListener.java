package app.handlers;

import com.belmeria.nepalcricket.activity.SplashActivity;

public class SplashErrorListener
        implements s2.p_2.a_2 {
    public SplashErrorListener(SplashActivity activity) {
    }

    @Override
    public void a(s2.t_2 error) {
    }
}
