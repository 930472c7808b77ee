/*
 * Attach it with setOnLongClickListener; the constant true result swallows every long press.
 */
package handlers;

import android.view.View;

/**
 * Consumes the long press, so the WebView starts no text selection.
 */
public class NoLongClickListener implements View.OnLongClickListener {
    @Override
    public boolean onLongClick(View view) {
        return true;
    }
}
