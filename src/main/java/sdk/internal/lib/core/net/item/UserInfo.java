package sdk.internal.lib.core.net.item;

/** The user a block or unblock answer is about. */
public class UserInfo {
}
