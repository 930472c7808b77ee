/*
 * Fixes T to UploadRoot and gives onSuccess an empty default, so an implementer may override only
 * onError, or neither.
 */
package callbacks;

import com.belmeria.nepalcricket.HncApi.UploadRoot;

/** Reply of a profile picture upload; its message is the new picture's file name. */
public interface PhotoUploadCallback extends CommunityCallback<UploadRoot> {
    @Override
    default void onSuccess(UploadRoot reply) {
    }
}
