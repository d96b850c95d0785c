package api.endpoints;

import java.io.IOException;
import java.io.UncheckedIOException;

import com.bytedance.sdk.dp.utils.InnerManager;

import app.tnc.util.HashUtils;

import okhttp3.mockwebserver.MockWebServer;
import org.junit.rules.ExternalResource;
import sdk.content.core.internal.feed.config.HostConfig;
import org.robolectric.RuntimeEnvironment;

/**
 * A local server for the content API during a test: the content SDK has the app's context and HostConfig points here;
 * with {@link #withSecureKey} the SDK also has the secure key that its init takes from its (hidden) config file.
 */
public final class ContentServer extends ExternalResource {
    public final MockWebServer server = new MockWebServer();
    private String secureKey;

    public ContentServer withSecureKey(String key) {
        secureKey = key;
        return this;
    }

    @Override
    protected void before() throws Throwable {
        InnerManager.setContext(RuntimeEnvironment.getApplication());
        if (secureKey != null) HashUtils.setSalt(secureKey);
        server.start();
        String url = server.url("/").toString();
        HostConfig.instance.setHost(url.substring(0, url.length() - 1));
    }

    @Override
    protected void after() {
        HostConfig.instance.setHost(null);
        if (secureKey != null) HashUtils.setSalt("");
        try {
            server.shutdown();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
