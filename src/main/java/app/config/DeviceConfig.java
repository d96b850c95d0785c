package app.config;

/** Feed layout settings: tag mode and where ads go in the news list (first, second, then every interval). */
public class DeviceConfig {
    private static final DeviceConfig INSTANCE = new DeviceConfig();
    private int tagMode = 0, firstAdPos = 3, secondAdPos = 8, adInterval = 5;

    public static DeviceConfig get() { return INSTANCE; }

    public int getTagMode() { return tagMode; }
    public int getFirstAdPos() { return firstAdPos; }
    public int getSecondAdPos() { return secondAdPos; }
    public int getAdInterval() { return adInterval; }
}
