/*
 * Both methods are abstract, so implementers handle the loaded posts and the error message.
 */
package callbacks;

import com.belmeria.nepalcricket.HncApi.PostRoot;

/** Reply of a user's posts. */
public interface PostsCallback {
    void onPostsLoaded(PostRoot postRoot);

    void onError(String message);
}
