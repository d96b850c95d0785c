package sdk.content.internal.core.feed.account;

/** The signed-in content account: the access token the content requests carry (none until a token is obtained). */
public final class InfoRegistry {
    private static final InfoRegistry INSTANCE = new InfoRegistry();
    private volatile String accessToken;

    public static InfoRegistry getInstance() {
        return INSTANCE;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
