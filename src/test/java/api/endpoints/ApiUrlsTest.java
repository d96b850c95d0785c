/*
 * Robolectric tests of ApiUrls against the host in HostConfig's shared instance. Without a host
 * the default is used, a set host replaces it with the stream path appended, and an empty host
 * falls back to the default base URL. The reset after each test restores a null host.
 */
package api.endpoints;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sdk.content.core.internal.feed.config.HostConfig;

/** The content API host: the default one, or the one HostConfig sets. */
@RunWith(RobolectricTestRunner.class)
public class ApiUrlsTest {
    @After
    public void reset() {
        HostConfig.instance.setHost(null);
    }

    @Test
    public void defaultHostUnlessConfigured() {
        assertEquals("https://mercury-sdk.snssdk.com/data/stream/v3/", ApiUrls.getStreamUrl());
        HostConfig.instance.setHost("http://127.0.0.1:8080");
        assertEquals("http://127.0.0.1:8080/data/stream/v3/", ApiUrls.getStreamUrl());
    }

    @Test
    public void emptyHostFallsBackToDefault() {
        HostConfig.instance.setHost("");
        assertEquals("https://mercury-sdk.snssdk.com", ApiUrls.getBaseUrl());
    }
}
