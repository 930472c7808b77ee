/*
 * Success carries the parsed CommentRoot; failure carries only a message string.
 */
package listeners;

import com.belmeria.nepalcricket.HncApi.CommentRoot;

/** Reply of a post's comments. */
public interface CommentListener {
    void onFetch(CommentRoot commentRoot);

    void onError(String message);
}
