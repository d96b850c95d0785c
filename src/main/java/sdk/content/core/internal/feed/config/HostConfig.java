package sdk.content.core.internal.feed.config;

/** The content API host; empty means the default host ApiUrls names. */
public final class HostConfig {
    public static final HostConfig instance = new HostConfig();

    private volatile String host;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }
}
