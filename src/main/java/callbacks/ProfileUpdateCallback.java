/*
 * Fixes T to UserNameRoot and makes onSuccess an empty default, so implementers may override only
 * onError.
 */
package callbacks;

import com.belmeria.nepalcricket.HncApi.UserNameRoot;

/** Reply of a user name change. */
public interface ProfileUpdateCallback extends CommunityCallback<UserNameRoot> {
    @Override
    default void onSuccess(UserNameRoot reply) {
    }
}
