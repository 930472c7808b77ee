package app.cricket.ui2;

import s2.p_2;
import s2.t_2;

/**
 * Error listener that drops every error; the fragment argument is not kept.
 */
public class LoadErrorIgnorer implements p_2.a_2 {

    public LoadErrorIgnorer(HomeFragment homeFragment) {
    }

    @Override
    public void a(t_2 error) {
        // Errors are ignored.
    }
}
