/*
 * The single method lets a sheet ask its opener to close it without knowing the opener's class.
 */
package callbacks;

/**
 * Closes a sheet on behalf of the screen that opened it.
 */
public interface DismissListener {
    void dismissSheet();
}
