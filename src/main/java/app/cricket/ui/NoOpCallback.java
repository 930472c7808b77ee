package app.cricket.ui;

/**
 * Ignores ad load errors; the view holder argument is never stored.
 */
public class NoOpCallback extends m5.c_2 {

    // Intentionally does nothing.
    @Override public void c(m5.i_2 adLoadError) {}
    public NoOpCallback(AdAdapter.AdViewHolder adViewHolder) {
    }
}
