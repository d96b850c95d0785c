/*
 * Static access point for the rest of the program: init stores the Application in
 * ApplicationHolder and sets a config flag, and only then does getContext return it. Before init,
 * getContext returns null.
 */
package app.entry;

import android.app.Application;

import androidx.annotation.NonNull;

import com.tk.pws.StringDecoder;

import app.activityresult.MediaRequest;
import app.config.ConfigStore;
import app.provider.AbstractRecyclerFragment;
import app.util2.ApplicationHolder;

public class AppEntry {
  /**
   * 获取全局Application单例对象
   */
  public static Application getContext() {
    return ApplicationHolder.getApplication();
  }

  /**
   * 根据provider类型获取provider对象
   * @param provider provider的class类
   */
  @NonNull
  public static <T> AbstractRecyclerFragment<T> getProvider(Class<T> provider) {
    return AbstractRecyclerFragment.get(provider);
  }

  /**
   * 根据cacheKey获取MediaRequest对象
   * @param cacheKey 缓存键
   * @return 返回MediaRequest
   */
  @NonNull
  public static MediaRequest getCache(String cacheKey) {
    return MediaRequest.fromString(cacheKey);
  }

  public static void init(Application application) {
    ApplicationHolder.init(application);
    // Runs after the holder is filled, storing true in ConfigStore under a key produced by
    // StringDecoder.
    ConfigStore.setBoolean(StringDecoder.decode(new byte[]{}, 193), true);
  }
}
