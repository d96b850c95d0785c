/*
 * Holds the process-wide Application and a debuggable flag that Logger.isEnabled reads. The first
 * init fills both; later calls only replace the Application.
 */
package app.util2;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import androidx.annotation.RestrictTo;

import com.tk.pws.StringDecoder;

import app.codec2.DecryptKt;
import app.logging2.AppLogger;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ApplicationHolder {

  public static Application application;

  /**
   * 是否为调试模式
   */
  public static boolean debuggable;


  public static Application getApplication() {
    return application;
  }

  /**
   * Returns early once an Application is stored, so only the first init computes and logs the
   * flag.
   */
  public static void checkDebuggable(Application application) {
    if (ApplicationHolder.application != null) {
      return;
    }
    try {
      int flags =
          application.getApplicationInfo().
              flags;
      // If reading the flags throws, debuggable keeps its earlier value, which is false by
      // default.
      debuggable =
          (flags & ApplicationInfo.FLAG_DEBUGGABLE) !=
              0;
    }
    catch (Exception e) {
      // ignore
    }
    AppLogger
        .infoLegacy(StringDecoder.decode(new byte[]{}, 224), DecryptKt.decryptString(new byte[]{}, 39) + debuggable);
  }

  public static void init(Application application) {
    if (application == null){
      return;
    }
    checkDebuggable(application);
    // Assigned after checkDebuggable, because that method's early return would otherwise skip the
    // flag.
    ApplicationHolder.application = application;
  }

}
