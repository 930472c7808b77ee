/*
 * T is the reply type; implementers must write onSuccess, while onError may be left empty.
 */
package callbacks;

/** Reply of a community API call. */
public interface CommunityCallback<T> {
    void onSuccess(T reply);

    default void onError(String message) {
    }
}
