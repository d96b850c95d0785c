/*
 * Process-wide gate for WebView ad blocking: a request is blocked only when the caller has enabled
 * it, the settings switch is on and an engine exists. The first setEnabled call runs initEngine
 * once, which checks the switch and the process, loads the native library from the component
 * install path and then obtains the engine. Calls made before the engine exists are parked: the
 * latest enable callback waits for the library-load result or a 300000 ms timer, and the latest
 * rule check runs right after the engine is created. interceptResponse acts only on responses
 * carrying the ttweb_adblock header, replacing blocked subresources with a shared empty response.
 */
package app.adblock.engine;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import androidx.annotation.RequiresApi;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.component.loader.ComponentLoader;
import app.timing.dispatch.ActivityTracker;
import app.timing.dispatch.AppRuntime;
import app.timing.dispatch.AppSettings;
import app.timing.dispatch.StatKey;
import app.webview.log.ProcessUtils;
import app.webview.log.WebViewLogger;

public class AdblockManager {

    /**
     * 使用方通过{@link #setEnabled(boolean, ValueCallback)}设置的开关。初始化为false。
     */
    public final AtomicBoolean enabled = new AtomicBoolean(false);

    /**
     * 从{@link #readSwitch(boolean)}获得，是否开启开关。初始化为false。
     */
    public final AtomicBoolean switchOn = new AtomicBoolean(false);

    /**
     * Serializes initEngine, so the switch check, library load, engine creation and delivery of
     * the parked check happen as one step.
     */
    public final Object initLock = new Object();
    /**
     * initOnce flips this with compareAndSet, so it calls initEngine at most once even if that run
     * returned early because the switch was off or this was not the main process.
     */
    public final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * 加载的阶段。没{@link #switchOn}全文件恒置为{@link LoadState#NOT_LOAD}。
     */
    public volatile LoadState loadState = LoadState.NOT_LOAD;


    /**
     * Stays null until createEngine. It is volatile because it is written under initLock but read
     * without a lock by isReady, shouldBlock and checkRulesAsync.
     */
    public volatile AdblockEngine engine;

    /**
     * Only the latest rule check made before the engine existed is kept; a later call replaces an
     * earlier one, whose callback then gets nothing from this path.
     */
    public final AtomicReference<PendingCheck> pendingCheck = new AtomicReference<>(null);
    /**
     * The latest setEnabled callback that is waiting for the engine. It is taken with getAndSet,
     * so it is answered once, by whichever comes first: the library-load result or the timeout.
     */
    public final AtomicReference<ValueCallback<Boolean>> pendingCallback = new AtomicReference<>(null);

    /**
     * 单例
     */
    public static class EngineHolder {

        /**
         * Created on first access to EngineHolder, so the constructor, which reads settings, runs
         * lazily and only once under Java class-initialization rules.
         */
        public static final AdblockManager instance = new AdblockManager();

        public static AdblockManager getInstance() {
            return AdblockManager.EngineHolder.instance;
        }

    }

    /**
     * 空白响应的持有类
     */
    public static class BlankResponseHolder {
        /**
         * One shared text/plain response with a zero-byte body, handed out for every blocked
         * request.
         */
        public static WebResourceResponse blankResponse = new WebResourceResponse("text/plain",
                "UTF-8", new ByteArrayInputStream(new byte[0]));

        public static WebResourceResponse getBlankResponse() {
            return BlankResponseHolder.blankResponse;
        }
    }

    // 返回用于拦截广告请求的空白响应
    public static WebResourceResponse blockResponse() {
        return BlankResponseHolder.getBlankResponse();
    }

    /**
     * 对带有ttweb_adblock响应头的资源响应做广告拦截判断
     */
    @RequiresApi(api = 21)
    public WebResourceResponse interceptResponse(String recognizedUrl, WebResourceRequest request, WebResourceResponse response) {
        // A null response is passed back unchanged.
        if (null == response) {
            return response;
        }
        Map<String, String> headers = response.getResponseHeaders();
        if (null == headers || !headers.containsKey("ttweb_adblock")) {
            return response;
        }

        Uri uri = request.getUrl();
        // A recognized page URL, when given, is the base for rule matching; otherwise the
        // request's own URL serves as both target and base.
        String consumerMainFrameUrl = recognizedUrl == null ? uri.toString() : recognizedUrl;
        // Main-frame requests are never blocked, so only subresources reach shouldBlock, which in
        // turn returns false unless isReady.
        boolean shouldInterceptAdblock = !request.isForMainFrame() && shouldBlock(uri,
                consumerMainFrameUrl);
        if (shouldInterceptAdblock) {
            AppRuntime.getInstance().getRouteWrapper().dispatchEvent("intercept"); // the route wrapper passes "intercept" on

            // 埋点：拦截URL
            ActivityTracker.trackEvent(StatKey.ADBLOCK_BLOCK_URL, "*:::" + uri.toString() + ":::" + consumerMainFrameUrl);
            return blockResponse();
        } else {
            String hasData = headers.get("ttweb_adblock");
            // 仅当响应头值为hasData时保留原响应
            return null != hasData && hasData.equals("hasData") ? response : null;
        }
    }



    /**
     * Reads the switch once, with default true, and stores it in switchOn. Later setting changes
     * do not update switchOn, though initEngine reads the setting again.
     */
    public AdblockManager() {
        new AtomicBoolean(false);
        DownloadState downloadState = DownloadState.NOT_DOWNLOAD;
        ParseState parseState = ParseState.NOT_PARSE;
        boolean temp = readSwitch(true);
        switchOn.set(temp);
        ActivityTracker.track("scc_adblock_switch", temp);
    }

    /**
     * 获取广告插件管理类单例
     */
    public static AdblockManager getInstance() {
        return EngineHolder.getInstance();
    }

    /**
     * 设置广告插件是否开启
     *
     * @param enable：true：开启，false：不开启
     * @param callback：若开启，条件全部通过后返回true，否则false；否则返回false
     */
    public void setEnabled(final boolean enable, final ValueCallback<Boolean> callback) {
        // The flag is stored before initOnce and before the callback branch, so an engine that
        // already exists answers with the new value at once.
        this.enabled.set(enable);
        this.initOnce();
        ActivityTracker.track("scc_adblock_enable", enable);

        if (null != callback) {
            // With no engine yet, the callback is parked. The 300000 ms (five-minute) timer then
            // delivers isReady at that moment, unless a library-load result has already taken the
            // callback.
            if (null == engine) {
                pendingCallback.set(callback);

                // 超时后回调当前状态，避免使用方一直等待引擎初始化
                AppRuntime.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AdblockManager.applyEnabled(AdblockManager.this, isReady());
                    }
                }, 300000L);
            } else {
                callback.onReceiveValue(isReady());
            }
        }
    }

    /**
     * Static hop used by the timeout runnable; its value is delivered only if a callback is still
     * parked.
     */
    public static void applyEnabled(AdblockManager adblockManager, boolean enable) {
        adblockManager.notifyEnableCallback(enable);
    }

    public final void notifyEnableCallback(boolean ready) {
        WebViewLogger.logInfo("runSetAdblockEnableCallBack call");
        // getAndSet empties the slot, so a second notify, for example the timeout after a load
        // result, finds null and does nothing.
        ValueCallback<Boolean> callback = pendingCallback.getAndSet(null);
        if (null != callback) {
            callback.onReceiveValue(ready);
        }
    }



    /**
     * 是否开启了广告插件且引擎已创建
     *
     * @return true:开启，false：未开启
     */
    public boolean isReady() {
        // All three are needed: for example, enabled true and an engine created, but the settings
        // switch off, still gives false.
        return enabled.get() && switchOn.get() && engine != null;

    }

    /**
     * 加载广告引擎动态库
     *
     * @param path so库的本地路径
     * @return true：加载成功，false：加载失败
     */
    public boolean loadLibrary(String path) {
        boolean isSuccess = true;
        // Any Throwable, including UnsatisfiedLinkError from a missing or incompatible file, is
        // logged and turned into false.
        try {
            System.load(path);
        } catch (Throwable e) {
            WebViewLogger.logError("Load system adblock engine error: " + e);
            isSuccess = false;
        }
        return isSuccess;
    }

    public final void initOnce() {
        if (initialized.compareAndSet(false, true)) {
            WebViewLogger.logInfo("initWhenFirstEnable");
            initEngine();
        }
    }

    /**
     * The slot is emptied first, so an entry with null URLs or types, or one found while the
     * engine is still null, is discarded without calling its callback.
     */
    public final void deliverPendingCheck() {
        PendingCheck pending = pendingCheck.getAndSet(null);
        if (pending == null || pending.getUrls() == null || pending.getTypes() == null || engine == null) {
            return;
        }
        boolean allowed = checkRules(pending.getUrls(), pending.getTypes());
        if (pending.callback != null) {
            pending.callback.onReceiveValue(allowed);
        }
    }

    /**
     * 判断url是否应被拦截
     *
     * @param uri 待判断的url信息
     * @param baseUrl base地址
     * @return true：拦截，false：不拦截
     */
    public final boolean shouldBlock(Uri uri, String baseUrl) {

        // When not ready, returns false without calling the engine. The duration in milliseconds
        // is tracked only for real engine checks.
        if (isReady()) {
            long startTime = System.currentTimeMillis();
            boolean result = engine.shouldBlock(uri, baseUrl);
            ActivityTracker.trackDuration(StatKey.ADBLOCK_BLOCK_DURATION, System.currentTimeMillis() - startTime);
            return result;
        }
        return false;
    }

    /**
     * 读取广告插件开关。
     *
     * @param defVal 配置中没有该项时的默认值
     * @return 配置开关与运行时配置均开启时为{@code true}
     */
    public boolean readSwitch(boolean defVal) {
        // Both parts must be true. For example, a missing setting with defVal true still gives
        // false when the runtime config is disabled.
        return AppSettings.getInstance().getBoolean("sdk_enable_scc_system_adblock",
                defVal) && AppRuntime.getInstance().getConfig().isEnabled();
    }

    public final void initEngine() {
        synchronized(initLock) {
            // The setting is read again here, so a value changed after construction can stop
            // initialization even though switchOn keeps its old value.
            if (!this.readSwitch(true)) {
                WebViewLogger.logInfo("adblock engine switch is false. Not init");
                ActivityTracker.track("scc_load_sys_adblock_engine_result", "disable");
                return;
            }
            // 只在主进程初始化
            if (!ProcessUtils.isMainProcess(AppRuntime.getInstance().getContext())) {
                WebViewLogger.logInfo("adblock engine only init in main process.");
                ActivityTracker.track("scc_load_sys_adblock_engine_result", "notMainProcess");
                return;
            }

            // Engine creation and the parked check run only when the load succeeded in this call.
            // A library already loaded makes tryLoadEngine return false, which skips both.
            if (tryLoadEngine()) {
                createEngine();
                deliverPendingCheck();
            }
        }
    }

    /**
     * 尝试加载广告引擎动态库，并记录加载结果。
     *
     * @return 本次是否加载成功；之前已加载成功或库不存在时返回false。
     */
    public final boolean tryLoadEngine() {
        WebViewLogger.logInfo("tryLoadAdblockLibrary");
        // A recorded success short-circuits with false, so loading, tracking and the callback
        // happen only while no success is recorded.
        if (loadState == LoadState.LOAD_SUCCESS) {
            return false;
        } else {
            ActivityTracker.track("scc_load_sys_adblock_engine_result", "notLoad");
            loadState = LoadState.HAVE_TRY_LOAD;

            ComponentLoader.LibraryInfo libInfo =
                    ComponentLoader.getComponent("AdblockEngine").getLibraryInfo();
            String AdblockInstallPath = libInfo.getInstallPath();
            String AdblockInstallVersion = libInfo.getVersion();

            boolean load = false;
            // An empty install path returns here with the state left at HAVE_TRY_LOAD and no
            // callback, so a parked enable callback waits for the timer.
            if (AdblockInstallPath.isEmpty()) {
                WebViewLogger.logInfo("adblock engine library library not exist.");
                return false;
            } else {
                // The file name is appended to the install directory, giving
                // <installPath>/libadblock_component.so.
                load = this.loadLibrary(AdblockInstallPath + File.separator + "libadblock_component.so");
                // 加载结果写日志和状态
                if (load) {
                    loadState = LoadState.LOAD_SUCCESS;
                    ActivityTracker.track("scc_load_sys_adblock_engine_result", "loadSuccess");
                    WebViewLogger.logInfo("adblock engine library load success.");
                } else {
                    loadState = LoadState.LOAD_FAIL;
                    ActivityTracker.track("scc_load_sys_adblock_engine_result", "loadFail");
                    WebViewLogger.logInfo("adblock engine library load fail.");
                }
            }
            // 总加载结果写统计打点、回调告知
            ActivityTracker.trackDuration(StatKey.ADBLOCK_ENGINE_LOAD_RESULT, load);
            // Passes the load result, not isReady, to a parked setEnabled callback. During a first
            // setEnabled call nothing is parked yet, because the callback is stored only after
            // initOnce returns.
            this.notifyEnableCallback(load);
            ActivityTracker.track("scc_load_sys_adblock_engine_version", AdblockInstallVersion);

            return load;
        }
    }



    public final void createEngine() {
        WebViewLogger.logInfo("ensureCreateLoadEngine create adblock engine");
        // Assigning the volatile field is what lets isReady, shouldBlock and checkRulesAsync start
        // using the engine.
        engine = AdblockEngine.getInstance();
    }

    /**
     * Snapshot of one checkRulesAsync call. The arrays are stored as given and not copied, so
     * changes the caller makes before delivery are seen.
     */
    public static class PendingCheck {
        private String[] urls;
        private String[] types;
        private ValueCallback<Boolean> callback;

        PendingCheck(String[] urls, String[] types, ValueCallback<Boolean> callback) {
            this.urls = urls;
            this.types = types;
            this.callback = callback;
        }

        String[] getUrls() {
            return urls;
        }

        String[] getTypes() {
            return types;
        }
    }

    /**
     * Returns false when no engine exists; otherwise returns the engine's parseRules result for
     * the paired url and type arrays.
     */
    public final boolean checkRules(String[] url, String[] type) {
        boolean valid = false;
        if (engine != null) {
            valid = engine.parseRules(url, type);
            if (valid) {
                ParseState parseState = ParseState.PARSE_SUCCESS;
            } else {
                ParseState parseState = ParseState.PARSE_FAIL;
            }
        }
        return valid;
    }

    /**
     * 解析广告规则；引擎尚未创建时暂存请求，待引擎创建后再通过callback返回结果
     *
     * @param url：规则参数
     * @param type：规则参数
     * @param callback：解析结果回调，开关关闭时回调false
     * @return 引擎已创建时返回解析结果，否则返回false
     */
    public boolean checkRulesAsync(String[] url, String[] type, ValueCallback<Boolean> callback) {
        // With the switch off, the callback gets false at once and nothing is parked.
        if (!switchOn.get()) {
            if (null != callback) {
                callback.onReceiveValue(Boolean.FALSE);
            }
            return false;
        }
        if (engine != null) {
            boolean valid = checkRules(url, type);
            if (null != callback) {
                callback.onReceiveValue(valid);
            }
            return valid;
        } else {
            // deliverPendingCheck runs this entry after the engine is created. The return value
            // here is false even if that later check succeeds.
            PendingCheck pending = new PendingCheck(url, type, callback);
            AdblockManager.this.pendingCheck.set(pending);
            return false;
        }
    }

    public enum DownloadState {
        // 下载没启动
        NOT_DOWNLOAD,
        // 下载开始
        DOWNLOAD_START,
        // 下载成功
        DOWNLOAD_SUCCESS,
        // 下载失败
        DOWNLOAD_FAIL
    }

    /**
     * Within tryLoadEngine the state moves from NOT_LOAD to HAVE_TRY_LOAD and then to LOAD_SUCCESS
     * or LOAD_FAIL. Only LOAD_SUCCESS stops later attempts.
     */
    public enum LoadState {
        // 引擎库没加载
        NOT_LOAD,
        // 尝试加载引擎库
        HAVE_TRY_LOAD,
        // 引擎库加载成功
        LOAD_SUCCESS,
        // 引擎库加载失败
        LOAD_FAIL
    }

    public enum ParseState {
        // 规则没解析
        NOT_PARSE,
        // 规则解析成功
        PARSE_SUCCESS,
        // 规则解析失败
        PARSE_FAIL
    }
}
