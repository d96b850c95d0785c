/*
 * Keeps an app's name, key and numeric id as public fields on a model with no typed payload.
 */
package app.model2;

import app.sdk.feed.data.net.base.ChartViewModel;

/**
 * 维护 App 的基础数据信息
 */
public class AppContextHolder extends ChartViewModel<Object> {
    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppKey() {
        return appKey;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String appName;
    public String appKey;
    /**
     * This is a boxed Long, so it stays null until setAppId runs, and a caller that unboxes it
     * needs a value set first.
     */
    public Long appId;
}
