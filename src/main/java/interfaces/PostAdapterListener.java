/*
 * No arguments are passed; the listener learns only that some action happened.
 */
package interfaces;

/** Told by PostAdapter after an action on a post. */
public interface PostAdapterListener {
    void onPostAction();
}
