/*
 * Formats messages and forwards them to a replaceable LogSink under each instance's tag. Nothing
 * is emitted unless the app is debuggable or debugEnabled is set, and delegate is not null.
 * showToast uses the same formatting but shows its text on the main thread.
 */
package app.util2;

import android.widget.Toast;

import com.tk.pws.StringDecoder;

import app.codec2.DecryptKt;
import app.entry.AppEntry;
import app.logging2.AppLogger;

/**
 * 应用内日志工具类。
 */
public class Logger {
  public final String tag;
  public static final Logger instance = new Logger(
      DecryptKt.decryptString(new byte[]{}, 175)
  );


  public static boolean debugEnabled = false;

  public static LogSink delegate = new AndroidLogger();

  static {
    DecryptKt.decryptString(new byte[]{}, 107);
    StringDecoder.decode(new byte[]{}, 4);
  }

  public Logger (
      String tag
  ) {
    this.tag = tag;
  }


  public static boolean isEnabled() {
    // Both conditions are read on every call, so changing debugEnabled or delegate at runtime
    // takes effect at once.
    return (ApplicationHolder.debuggable || debugEnabled) &&
        delegate != null;
  }

  public static Logger getInstance() {
    return instance;
  }

  /**
   * 显示toast
   * @param s 消息
   * @param args 参数
   */
  public static void showToast(String s, Object... args) {
    // Needs AppEntry.init to have run, otherwise the context passed to Toast is null.
    ThreadUtils.runOnMain(() -> Toast.makeText(AppEntry.getContext(), format(s, args), Toast.LENGTH_SHORT).show());

  }


  /**
   * Throwable arguments are replaced in the caller's array by their stack-trace text, so
   * format("failed: %s", ex) yields "failed: " followed by the trace. A null args array returns
   * msg unchanged.
   */
  public static String format(String msg, Object... args) {
    if (args == null) {
      return msg;
    }

    for (int i = 0; i < args.length; i++) {
      if (args[i] instanceof Throwable) {
        args[i] =
            AppLogger.stackTraceToString((Throwable) args[i]);
      }
    }

    return String.format(msg, args);
  }

  /**
   * Prints a message for debugging purposes.
   * @param msg  信息文本
   * @param args 填入的参数（数量不固定）
   */
  public void debug(
      String msg,
      Object... args
  ) {
    // Checked before formatting, so disabled logging skips the String.format cost.
    if (msg == null || !isEnabled()) {
      return;
    }

    msg = format(msg, args);
    delegate.debug(tag, msg);
  }

  /**
   * Prints a warning message.
   * @param msg  信息文本
   * @param args 填入的参数（数量不固定）
   */
  public void warn(
      String msg,
      Object... args
  ) {
    if (msg == null || !isEnabled()) {
      return;
    }
    msg = format(msg, args);
    delegate.warn(tag, msg);
  }

  /**
   * Prints an error message.
   * @param msg  信息文本
   * @param args 填入的参数（数量不固定）
   */
  public void error(
      String msg,
      Object... args
  ) {
    if (msg == null || !isEnabled()) {
      return;
    }
    msg = format(msg, args);

    delegate.error(tag, msg);
  }

  public interface LogSink {
    void debug(String tag, String msg);

    void warn(String tag, String msg);

    void error(String tag, String msg);
  }

  /**
   * Maps the levels onto AppLogger: debug goes to info, warn to verbose and error to warn.
   */
  public static class AndroidLogger implements LogSink {
    @Override
    public void debug(String tag, String msg) {
      AppLogger.infoLegacy(tag, msg);
    }

    @Override
    public void warn(String tag, String msg) {
      AppLogger.verboseLegacy(tag, msg);
    }

    @Override
    public void error(String tag, String msg) {
      AppLogger.warnLegacy(tag, msg);
    }
  }
}
