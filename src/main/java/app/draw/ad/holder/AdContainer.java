package app.draw.ad.holder;

/** The names and avatars of users by user id, which a comment the reader publishes shows; the app keeps no user profiles, so it knows none. */
public class AdContainer {
    private static final AdContainer INSTANCE = new AdContainer();

    public static AdContainer getInstance() {
        return INSTANCE;
    }

    public String getUserName(Long userId) {
        return null;
    }

    public String getAvatar(Long userId) {
        return null;
    }
}
