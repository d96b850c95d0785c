package sdk.content.core.internal.feed.model;

/** The content API's PermissionUtils response under the name the API entry points use. */
public class PermissionUtils extends app.model2.PermissionUtils {
}
