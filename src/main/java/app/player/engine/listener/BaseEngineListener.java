package app.player.engine.listener;

import com.ss.ttvideoengine.SARChangeListener;
import com.ss.ttvideoengine.VideoEngineListener;

/**
 * 播放引擎监听器
 */
public abstract class BaseEngineListener implements SARChangeListener, VideoEngineListener {
}
