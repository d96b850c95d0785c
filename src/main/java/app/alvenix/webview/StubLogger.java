/*
 * Singleton whose logging and enable methods have empty bodies, so every call is a no-op. Its only
 * state is the public Application field, which the getter returns as assigned, possibly null.
 */
package app.alvenix.webview;

import android.app.Application;

public class StubLogger {
  //region singleton instance
  public static final StubLogger instance = new StubLogger();
  //endregion


  //region Application
  public Application application;

  public Application getApplication() {
    return application;
  }
  //endregion

  public void logVerbose(String logContent) {

  }

  public void logInfo(String logContent) {

  }

  public void logWarning(String logContent) {

  }

  public void logError(String logContent) {

  }

  public void setEnabled(boolean enabled) {

  }
}
