package app.adblock.engine;

/** How the ad-block engine is asked about a url. */
public final class AdblockEngineBridge {
    private AdblockEngineBridge() {
    }

    public interface UrlChecker {
        /** Whether the url of the given resource type, requested by the request's page, is blocked. */
        boolean checkUrl(String url, String type, CheckRequest request);
    }

    /** The page (source) a resource request comes from. */
    public static final class CheckRequest {
        private final String source;

        public CheckRequest(String source) {
            this.source = source;
        }

        public String getSource() {
            return source;
        }
    }
}
