package app.cricket.listener;

/**
 * Marks the screen-side handler of a competition row; CompetitionLinkClickListener casts it to
 * CompetitionsActivity.CompetitionCallback.
 */
public interface CompetitionClickListener {
}
