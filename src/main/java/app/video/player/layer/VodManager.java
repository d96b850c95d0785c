/*
 * Sets up a shared video engine for feed playback and preloading. A static initializer registers
 * the SDK environment when the class loads; initVideo does one-time global setup, and each static
 * entry point that creates an engine or queues a preload calls it first. preload takes one of two
 * paths: items with a video group queue their first source directly, while items with a video
 * model use a model preload item whose status listener reports to PreloadCallback. The model path
 * and getCacheSize both use SuperHigh, so cache lookups match what was preloaded.
 */
package app.video.player.layer;

import android.content.Context;

import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.LG;
import com.pandora.common.env.Env;
import com.ss.ttvideoengine.DataLoaderHelper;
import com.ss.ttvideoengine.IPreLoaderItemCallBackListener;
import com.ss.ttvideoengine.PreLoaderItemCallBackInfo;
import com.ss.ttvideoengine.PreloaderVideoModelItem;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.log.VideoEventListener;
import com.ss.ttvideoengine.log.VideoEventManager;
import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.model.VideoRef;
import com.ss.ttvideoengine.utils.TTVideoEngineLog;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.video.player.core.ExtendedVideoPlayer;
import app.player.engine.listener.NetworkClient;
import app.feed.item.FeedItem;
import app.feed.item.Stats;
import app.feed.item.VideoSource;
import app.tnc.util.CacheDirs;
import app.tnc.util.CountFormatter;
import app.tnc.util.DebugInfo;

public class VodManager implements ExtendedVideoPlayer {

    public static VodManager instance;
    /**
     * Set to true only at the end of initVideo, even when its setup blocks failed and were just
     * logged; later initVideo calls return at once.
     */
    public static AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Lazily creates the single instance; the second null check inside the lock stops two threads
     * that both saw null from each creating one.
     */
    public static VodManager getInstance() {
        if (instance == null) {
            synchronized (VodManager.class) {
                if (instance == null) {
                    instance = new VodManager();
                }
            }
        }
        return instance;
    }


    /**
     * Returns a new engine on every call, after global setup, set to SuperHigh resolution, looping
     * playback, the app's NetworkClient and a fixed sub tag.
     */
    public static TTVideoEngine createEngine() {
        getInstance().initVideo();
        TTVideoEngine engine = new TTVideoEngine(InnerManager.getContext(), 0);
        engine.configResolution(Resolution.SuperHigh);
        engine.setIntOption(4, 2);
        engine.setIntOption(7, 1);
        engine.setIntOption(216, 1);
        engine.setIntOption(204, 1);
        engine.setLooping(true);
        engine.setIntOption(160, 1);
        engine.setIntOption(21, 1);
        engine.setNetworkClient(new NetworkClient());
        engine.setSubTag("feedcoop");
        return engine;
    }

    /**
     * Does nothing for a null item or a non-positive size. Any Throwable from either path is
     * swallowed, so a failure before a task is queued produces no callback.
     */
    public static void preload(final FeedItem data, long maxPreloadSize, final PreloadCallback callback) {
        if (data == null || maxPreloadSize <= 0)
            return;
        getInstance().initVideo();
        try {
            if (data.getVideoGroup() != null) {
                // 取第一个视频源进行预加载
                VideoSource videoSource = data.getVideoGroup().getVideoSources().get(0);
                // Video-group path: queues the first source by cache key, video id and URL;
                // PreloadCallback is never called here, and an empty source list makes get(0)
                // throw into the outer catch.
                TTVideoEngine.addTask(videoSource.getCacheKey(), data.getVideoId(),
                        videoSource.getUrl(), maxPreloadSize);
            } else if (data.getVideo() != null) {
                // 通过 VideoModel 预加载
                final VideoModel videoModel = extractVideoModel(data);
                // A model that failed to parse ends the preload silently, without a callback.
                if (videoModel == null)
                    return;
                final PreloaderVideoModelItem item = new PreloaderVideoModelItem(
                        videoModel, Resolution.SuperHigh, maxPreloadSize, false);
                // Status listener: the keys logged as canceled and failed both report
                // onPreloadFailed, the success key reports onPreloadSuccess, and key 4 only
                // adjusts the item's resolution; any other key is just logged.
                item.setCallBackListener(new IPreLoaderItemCallBackListener() {
                    @Override
                    public void preloadItemInfo(PreLoaderItemCallBackInfo itemInfo) {
                        if (itemInfo == null)
                            return;

                        VideoModel vm = itemInfo.fetchVideoModel;
                        int key = itemInfo.getKey();
                        // Logs every status with the fetched model's JSON, or a placeholder text
                        // when no model came back.
                        String vmText = (vm == null) ? "VMNULL" : vm.getJsonInfo();
                        LG.d("DPVodManager", "preload status: " + key + "， " + vmText);
                        switch (key) {
                            case 5:
                                LG.d("DPVodManager", "preload canceled");
                                if (callback != null) {
                                    callback.onPreloadFailed(data);
                                }
                                break;
                            case 3:
                                LG.d("DPVodManager", "preload failed");
                                if (callback != null) {
                                    callback.onPreloadFailed(data);
                                }
                                break;
                            case 2:
                                LG.d("DPVodManager", "preload success");
                                String key2 = null;
                                String vid = null;
                                String lf = null;
                                // Cache key, video id and local path stay null when no progress
                                // info is attached, and the callback then receives those nulls.
                                if (itemInfo.preloadDataInfo != null) {
                                    DataLoaderHelper.DataLoaderTaskProgressInfo di = itemInfo.preloadDataInfo;
                                    key2 = di.mKey;
                                    vid = di.mVideoId;
                                    lf = di.mLocalFilePath;
                                    LG.d("DPVodManager", "preload success2: " + vid + ", " + key2 + ", " +
                                            lf + ", " + di.mMediaSize + ", " + di.mCacheSizeFromZero + ", ");
                                }
                                if (callback != null) {
                                    callback.onPreloadSuccess(data, key2, vid, lf);
                                }
                                break;
                            case 4:
                                // 根据拉取到的 VideoModel 更新清晰度
                                if (vm == null)
                                    return;
                                // Replaces the item's resolution with the one
                                // findDefaultResolution picks from the fetched model, given
                                // SuperHigh.
                                item.mResolution = TTVideoEngine.findDefaultResolution(
                                        itemInfo.fetchVideoModel, Resolution.SuperHigh);
                                break;
                        }
                    }
                });
                TTVideoEngine.addTask(item);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Queues a preload by key and id after global setup; unlike preload, nothing here catches
     * exceptions.
     */
    public static void addPreloadTask(String vid, String key, String localFilePath, long maxPreloadSize) {
        getInstance().initVideo();
        TTVideoEngine.addTask(key, vid, localFilePath, maxPreloadSize);
    }

    static {
        // Runs when the class is first initialized, so the SDK environment is registered before
        // getInstance or any static method body runs.
        initSdkEnv();
    }

    /**
     * Registers app id, name, context, region and an exception handler; each getter reads its
     * source when called, not at registration.
     */
    public static void initSdkEnv() {
        Env.setupSDKEnv(new Env.SdkContextEnv() {
            @Override
            public String getAppID() {
                String appId = DevInfo.sAppId;
                try {
                    // Only validates: an id that does not parse as a long, null included, throws
                    // IllegalArgumentException with debug info; "abc" fails, while "123" is
                    // returned unchanged.
                    Long.parseLong(appId);
                } catch (NumberFormatException e) {
                    throw new IllegalArgumentException("DPVodManager: AppId parsing failed, AppId = " + appId + "\n" + DebugInfo.getInfo());
                }
                return DevInfo.sAppId;
            }

            @Override
            public String getAppName() {
                return CountFormatter.getAppName();
            }

            @Override
            public Context getApplicationContext() {
                return InnerManager.getContext();
            }

            @Override
            public Thread.UncaughtExceptionHandler getUncaughtExceptionHandler() {
                // Each call returns a new handler that only logs the exception.
                return new Thread.UncaughtExceptionHandler() {
                    @Override
                    public void uncaughtException(Thread t, Throwable e) {
                        LG.e("InitPlayerTool", "error:", e);
                    }
                };
            }

            @Override
            public String getAppRegion() {
                return "china";
            }

            @Override
            public String getLicenseDir() {
                return "";
            }

            @Override
            public String getLicenseFileName() {
                return "";
            }
        });
    }

    /**
     * Returns null when the item has no video or conversion fails; the item itself must be
     * non-null.
     */
    public static VideoModel extractVideoModel(FeedItem data) {
        if (data.getVideo() != null) {
            return convertToVideoModel(data.getVideo());
        }
        return null;
    }

    public static void preloadWithoutCallback(FeedItem data, long maxPreloadSize) {
        preload(data, maxPreloadSize, null);
    }

    /**
     * Returns 0 for a null item, an item without a video, an unparsable model or any thrown error;
     * otherwise the cached size for SuperHigh, the resolution the model path preloads.
     */
    public static long getCacheSize(FeedItem data) {
        long cacheSize = 0;
        if (data != null) {
            try {
                if (data.getVideo() != null) {
                    VideoModel vm = extractVideoModel(data);
                    if (vm == null)
                        return 0;
                    cacheSize = TTVideoEngine.getCacheFileSize(vm, Resolution.SuperHigh);
                }
            } catch (Throwable ignored) {
            }
        }
        return cacheSize;
    }

    /**
     * Parses the model JSON into a VideoRef wrapped in a VideoModel; any error, a null argument
     * included, is logged and yields null.
     */
    public static VideoModel convertToVideoModel(Stats videoData) {
        try {
            VideoRef vr = new VideoRef();
            vr.extractFields(videoData.getVideoModelJson());
            VideoModel vm = new VideoModel();
            vm.setVideoRef(vr);
            return vm;
        } catch (Throwable e) {
            LG.d("DPVodManager", "convert2VM error: ", e);
            return null;
        }
    }

    @Override
    public void initVideo() {
        if (initialized.get())
            return;

        if (DevInfo.sIsDebug) {
            TTVideoEngineLog.turnOn(1, 1);
        }

        try {
            Map info = new HashMap();
            // Integer.valueOf throws for an id that is non-numeric or beyond int range; the catch
            // then logs it and skips setAppInfo, while the rest of setup still runs.
            info.put("appid", Integer.valueOf(DevInfo.sAppId));
            info.put("appname", CountFormatter.getAppName());
            info.put("appchannel", "default_channel");
            info.put("appversion", CountFormatter.getAppVersion());
            TTVideoEngine.setAppInfo(InnerManager.getContext(), info);
        } catch (Throwable e) {
            LG.e("DPVodManager", "DPVod init error1: ", e);
        }

        try {
            // Points the data loader at the app's video cache directory and sets three integer
            // options before starting it; a failure is logged and setup continues.
            TTVideoEngine.setStringValue(0,
                    CacheDirs.getVideoCacheDir(InnerManager.getContext()).getAbsolutePath());
            TTVideoEngine.setIntValue(1, 200 * 1024 * 1024);
            TTVideoEngine.setIntValue(3, 151 * 1000);
            TTVideoEngine.setIntValue(2, 151 * 1000);
            TTVideoEngine.startDataLoader(InnerManager.getContext());
        } catch (Throwable e) {
            LG.e("DPVodManager", "DPVod init error2", e);
        }

        // Pops and discards all queued events whenever onEvent fires; string events through
        // onEventV2 are ignored.
        VideoEventManager.instance.setListener(new VideoEventListener() {
            @Override
            public void onEvent() {
                VideoEventManager.instance.popAllEvents();
            }

            @Override
            public void onEventV2(String event) {
            }
        });

        // Set even if the blocks above failed, so a failed setup is not retried.
        initialized.set(true);
        LG.d("DPVodManager", "DPVod init success");
    }

    /**
     * Results of a model-path preload; on success the three strings may be null when no progress
     * info was supplied.
     */
    public interface PreloadCallback {
        void onPreloadSuccess(FeedItem data, String cacheKey, String videoId, String localFilePath);

        void onPreloadFailed(FeedItem data);
    }
}
