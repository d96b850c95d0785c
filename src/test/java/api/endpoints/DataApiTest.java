/*
 * Robolectric tests that drive DataApi against the MockWebServer of the ContentServer rule, which
 * points HostConfig at it. Result is a RequestCallback that stores the value, or the error code
 * and message, and releases a one-count latch. The feed test checks the parsed fields plus the
 * posted path and form body, and the comment test checks the create-comment path and body. The
 * last test expects a nonzero ret to reach onError with its code and message, and an unparsable
 * body to give -2 with a null value.
 */
package api.endpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import api.mix.request.FeedRequestBuilder;
import app.model2.PageResult;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import sdk.content.core.internal.feed.callback.RequestCallback;
import sdk.content.core.internal.feed.model.PermissionUtils;

/** The content API entry points against a local server: the feed list, the comment request, failures. */
@RunWith(RobolectricTestRunner.class)
public class DataApiTest {
    @Rule
    public final ContentServer content = new ContentServer();
    /**
     * This is the same server the rule starts and stops around each test, so enqueue and
     * takeRequest act on the server the SDK calls.
     */
    private final MockWebServer server = content.server;

    static class Result<T> implements RequestCallback<T> {
        final CountDownLatch done = new CountDownLatch(1);
        T value;
        int code;
        String message;

        @Override
        public void onSuccess(T result) {
            value = result;
            done.countDown();
        }

        @Override
        public void onError(int code, String message, T result) {
            this.code = code;
            this.message = message;
            // The error path may carry a result, so it is stored as well; the unparsable-body case
            // expects it to be null.
            value = result;
            done.countDown();
        }

        /** Answers arrive on the main thread, so it runs while the test waits. */
        Result<T> await() throws InterruptedException {
            // At most 200 rounds of a 50 ms wait, about ten seconds, each after running queued
            // main-thread tasks; the loop ends as soon as the latch reaches zero.
            for (int i = 0; i < 200 && done.getCount() > 0; i++) {
                ShadowLooper.idleMainLooper();
                done.await(50, TimeUnit.MILLISECONDS);
            }
            // Fails the test when no callback arrived within those rounds.
            assertTrue(done.getCount() == 0);
            return this;
        }
    }

    @Test
    public void feedListFromServer() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"req_id\":\"r1\",\"data\":["
                + "{\"group_id\":7,\"title\":\"a\",\"cover_image_list\":[{\"url\":\"http://img/1\"}]},{\"group_id\":8}]}"));
        Result<PageResult> result = new Result<>();
        DataApi.getInstance().requestPost(result, FeedRequestBuilder.create().setCategory("news_tech"), null);
        PageResult page = result.await().value;
        assertEquals("r1", page.getRequestId());
        assertEquals(2, page.getChildren().size());
        assertEquals(7, page.getChildren().get(0).getGroupId());
        assertEquals("http://img/1", page.getChildren().get(0).getCoverList().get(0).getUrl());
        // takeRequest returns the request the server already recorded; its form body must carry
        // the category and a signature field.
        RecordedRequest request = server.takeRequest();
        assertEquals("/data/stream/v3/", request.getPath());
        String body = request.getBody().readUtf8();
        assertTrue(body.contains("category=news_tech"));
        assertTrue(body.contains("signature="));
    }

    @Test
    public void commentRequest() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"data\":{\"comment_id\":3}}"));
        Result<PermissionUtils> result = new Result<>();
        DataApi.getInstance().requestCreateComment("hello", 1, 7L, null, null, null, null, null, result);
        assertEquals(1, result.await().value.data.size());
        RecordedRequest request = server.takeRequest();
        assertEquals("/comment/sdk/create/v1/", request.getPath());
        String body = request.getBody().readUtf8();
        assertTrue(body.contains("text=hello") && body.contains("group_id=7"));
    }

    @Test
    public void serverRefusalAndBadBodyReachOnError() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"ret\":11,\"msg\":\"busy\"}"));
        Result<PageResult> refused = new Result<>();
        // A null builder still sends a request, and the code 11 and message come from the JSON
        // body, while MockResponse keeps its default HTTP 200 status.
        DataApi.getInstance().requestPost(refused, null, null);
        assertEquals(11, refused.await().code);
        assertEquals("busy", refused.message);

        server.enqueue(new MockResponse().setBody("not json"));
        Result<PageResult> broken = new Result<>();
        DataApi.getInstance().requestPost(broken, null, null);
        assertEquals(-2, broken.await().code);
        assertNull(broken.value);
    }
}
