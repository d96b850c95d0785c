/*
 * Receives the integer code FollowManager.sendFollowRequest passes from its success and error
 * paths.
 */
package follow.manager;

public interface StatusCallback {
    void onFailure(int errorCode);
}
