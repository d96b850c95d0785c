package api.endpoints;

import java.io.IOException;
import java.io.UncheckedIOException;

import com.bytedance.sdk.dp.utils.InnerManager;

import okhttp3.mockwebserver.MockWebServer;
import org.junit.rules.ExternalResource;
import sdk.content.core.internal.feed.config.HostConfig;
import org.robolectric.RuntimeEnvironment;

/** A local server for the content API during a test: the content SDK has the app's context and HostConfig points here. */
public final class ContentServer extends ExternalResource {
    public final MockWebServer server = new MockWebServer();

    @Override
    protected void before() throws Throwable {
        InnerManager.setContext(RuntimeEnvironment.getApplication());
        server.start();
        String url = server.url("/").toString();
        HostConfig.instance.setHost(url.substring(0, url.length() - 1));
    }

    @Override
    protected void after() {
        HostConfig.instance.setHost(null);
        try {
            server.shutdown();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
