/*
 * Declares the full client contract for an analytics SDK: setup from a Context and InitConfig,
 * event tracking through JSONObject, Bundle and flag overloads, header, user, channel and Ab
 * settings, view and page tagging, and registration of the observers, listeners, sinks and
 * providers defined alongside it. Nothing here has a body, so threading, storage and any required
 * order of calls, such as whether tracking may come before initialization, are fixed by the
 * implementing class. Only the annotations below add rules that callers can rely on.
 */
package app.tracking.api2;

import android.accounts.Account;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.applog.IDataObserver;
import com.bytedance.applog.IOaidObserver;
import com.bytedance.applog.InitConfig;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.callback2.LoadCallback;
import app.http.HttpClient;
import app.alvenix.net.Options;
import app.tracking.api2.request.Request2;
import app.decision.DecisionMaker;

import org.json.JSONObject;

public interface Analytics {

    String getUserUniqueId();

    /**
     * Pairs with applyParams: both take a Context, a nohttp flag and a SwitchMode, but this form
     * takes a URL and returns a String, while applyParams takes a Map of settings and returns
     * nothing.
     */
    String appendParams(Context context, String url, boolean nohttp, SwitchMode mode);

    void attachContext(Context context);

    void ignoreView(View view);

    String getAbSdkVersion();

    @AnyThread
    void addOaidObserver(@Nullable IOaidObserver observer);

    void excludeClassesFromTracking(Class<?>... classes);

    void flush();

    @Deprecated
    String getAid();

    String getAppId();

    Context getContext();

    String getDid();

    @Nullable
    JSONObject getHeader();

    HttpClient getNetClient();

    String getSdkVersion();

    String getSessionId();

    void bindAccount(Account account);

    void addDataObserver(IDataObserver observer);

    @Deprecated
    void trackEvent(@NonNull String event, @Nullable JSONObject params, @Nullable String category,
            @Nullable String label, @NonNull String type);

    void pauseSession();

    void setExtraData(Object object, JSONObject json);

    void setHeaderProvider(HeaderProvider headerProvider);

    @Deprecated
    void recordLegacyMetric(String category, String action, String label, long value, long extValue);

    InitConfig getInitConfig();

    /**
     * Has the same parameter list as sendWithResult, so the interface alone does not tell the two
     * apart; how each uses the LoadCallback is decided by the implementation.
     */
    void sendWithCallback(JSONObject json, LoadCallback callback);

    String getChannel();

    void initialize(@NonNull Context applicationContext, @NonNull InitConfig config, Activity activity);

    boolean isInitialized();

    void excludeClassesFromAutoTrack(Class<?>... classes);

    void applyParams(Context context, Map<String, String> settings, boolean nohttp, SwitchMode mode);

    void sendWithResult(JSONObject json, LoadCallback callback);

    @Deprecated
    void recordMetric(@NonNull String category, @NonNull String action, String label, long value, long extValue,
            JSONObject extJson);

    void setDecisionMaker(DecisionMaker decisionMaker);

    void setTag(Object obj, String tag);

    void setDialogTag(Dialog dialog, String tag);

    void addEventListener(EventListener listener);

    void setJsonCallback(JsonCallback callback);

    void setParamsProvider(ParamsProvider paramsProvider);

    void setUserUniqueId(String id);

    boolean isDebugMode();

    @Deprecated
    void onLegacyEvent(String category, String tag);

    void updateHeader(JSONObject data);

    void clearCache();

    void setCustomHeaders(JSONObject headers);

    /**
     * Its int flag has no declared set of values; trackEventWithBundleAndFlag takes the same flag
     * alongside a Bundle instead of a JSONObject.
     */
    void trackEventWithFlag(@NonNull String event, @Nullable JSONObject params, int flag);

    void bindObject(Object object);

    boolean isOaidEnabled();

    DecisionMaker getDecisionMaker();

    void setCommonParams(Map<String, String> params);

    void setExternalId(String id);

    String getAppName();

    void setSyncEnabled(boolean sync);

    void syncSettings();

    void addEventSink(EventSink sink);

    void setUploadEnabled(boolean allowed);

    void setViewTag(View view, String tag);

    String getAppKey();

    void setPageState(Activity activity, int state);

    void setAbConfig(String abConfig);

    JSONObject getViewProperties(View view);

    String getAbConfig();

    void bindViewTracking(View view);

    void setCustomProperties(HashMap<String, Object> props);

    boolean isReady();

    boolean isViewIgnored(View view);

    Map<String, String> getHeaders();

    void removeOaidObserver(@Nullable IOaidObserver observer);

    void setAppConfig(AppConfig config);

    boolean isUploading();

    void removeDataObserver(IDataObserver observer);

    void setRequestConfig(Request2 config);

    String getInstanceName();

    void trackEventWithParams(@NonNull String event, @Nullable JSONObject params);

    void trackEventWithBundle(@NonNull String event, @Nullable Bundle params);

    void removeEventListener(EventListener listener);

    void sendRaw(JSONObject data);

    void setOptions(Options options);

    void initWithConfig(@NonNull Context context, @NonNull InitConfig config);

    void setAutoTrackEnabled(boolean autoTrack);

    void attachAppContext(Context context);

    void trackActivityEvent(Activity activity, JSONObject payload);

    JsonCallback getJsonCallback();

    boolean isEnabled();

    <T> T getConfigValue(String key, T defValue, Class<T> type);

    HeaderProvider getHeaderProvider();

    @Deprecated
    void onEvent(String event);

    void onEventV3(@NonNull String event);

    void onEventV3(@NonNull String event, @Nullable JSONObject params);

    void attachActivity(Activity activity);

    String getLanguage();

    void putHeaderInfo(JSONObject data);

    void setLogEnabled(boolean enabled, String tag);

    void putCustomValue(String key, Object value);

    /**
     * Declares four checked reflection exceptions, so every caller must catch or rethrow
     * IllegalAccessException, InstantiationException, NoSuchMethodException and
     * InvocationTargetException.
     */
    void handleDeepLink(Uri data) throws IllegalAccessException, InstantiationException, NoSuchMethodException,
            InvocationTargetException;

    void trackViewWithJson(View view, JSONObject properties);

    void mergeHeader(JSONObject data);

    void setProfileData(JSONObject data);

    boolean isPaused();

    void setUploadInterval(long interval);

    void trackEventWithBundleAndFlag(@NonNull String event, @Nullable Bundle params, int flag);

    String getCustomId();

    void setViewLabel(View view, String label);

    boolean isClassIgnored(Class<?> cls);

    void setDebugMode(boolean enabled);

    void setAbTag(String key, String value);

    @Nullable
    <T> T getAbValue(String key, T defValue);

    void setAppVersion(String version);

    void removeEventSink(EventSink sink);

    void setUserAlias(String alias);

    void trackViewWithProps(View view, JSONObject data);

    JSONObject getCustomHeaders();

    void setSessionTag(String tag);

    void setAbSdkVersion(String sdkVersion);

    @Deprecated
    void trackEventWithBundleLegacy(@NonNull String event, @Nullable Bundle params, @Nullable String category,
            @Nullable String label, @NonNull String type);

    void setBlockedEvents(List<String> events, boolean includeSdkEvents);

    boolean isSdkRunning();

    void setAppChannel(String channel);

    void start();
}
