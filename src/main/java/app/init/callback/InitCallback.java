package app.init.callback;

import android.app.Application;

import java.util.HashMap;

/**
 * 初始化模块对外扩展回调。
 *
 * <p>提供 {@link #onAppCreate(Application)} 与事件埋点入口
 * {@link #trackEvent(String, HashMap)}。
 */
public interface InitCallback {

    /**
     * 传入 Application 的回调入口。
     *
     * @param app 当前 Application。
     */
    void onAppCreate(Application app);

    /**
     * 初始化阶段的事件埋点入口。
     *
     * @param eventId 事件 ID。
     * @param map 事件参数。
     */
    void trackEvent(String eventId, HashMap<String, String> map);

}
