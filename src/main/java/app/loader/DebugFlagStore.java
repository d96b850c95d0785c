/*
 * Keeps the debug flag in a plain instance field, starting false and unsynchronized.
 */
package app.loader;

public final class DebugFlagStore implements LogManager.LogConfig {

  private boolean debug;

  @Override
  public boolean getDebug() {
    return debug;
  }

  @Override
  public void setDebug(boolean enable) {
     this.debug=enable;
  }
}
