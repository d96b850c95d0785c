package sdk.internal.lib.core.net.model;

import sdk.internal.lib.core.net.item.UserInfo;
import sdk.internal.lib.core.net.response.ApiResponse;

/** The answer to blocking or unblocking a user. */
public class BlockInfo extends ApiResponse<Object> {
    public UserInfo userInfo;

    public void setUserInfo(UserInfo userInfo) { this.userInfo = userInfo; }
}
