/*
 * Reads and writes the debug flag on the shared AppLogger instance instead of keeping its own
 * state.
 */
package app.loader;

import app.log3.AppLogger;

public final class DebugPreference implements LogManager.LogConfig {

   public DebugPreference(){
     // The result is discarded, so constructing one only reaches AppLogger.getInstance().
     getDebug();
   }

  @Override
  public boolean getDebug() {
    return AppLogger.getInstance().isDebug();
  }

  @Override
  public void setDebug(boolean enable) {
      AppLogger.getInstance().setDebug(enable);
  }
}
