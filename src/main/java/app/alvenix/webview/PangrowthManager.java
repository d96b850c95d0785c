/*
 * One shared holder keeps a single Config for the content SDK, and callers read it through
 * getInstance().getConfig().
 */
package app.alvenix.webview;

/** Holds the config the content SDK was started with. */
public final class PangrowthManager {
  private static final PangrowthManager INSTANCE = new PangrowthManager();
  /**
   * Final and created with the holder, so every caller gets the same Config.
   */
  private final Config config = new Config();

  public static PangrowthManager getInstance() {
    return INSTANCE;
  }

  public Config getConfig() {
    return config;
  }

  public static final class Config {
    private boolean debug;

    public boolean isDebug() {
      return debug;
    }
  }
}
