/*
 * Robolectric tests of NativeDataManager.loadNewsData against the mock server that the
 * ContentServer rule provides. Each test queues one JSON answer, starts a load, and polls with
 * awaitAnswer until the shared listener has collected items or an error code. The tests then check
 * the count and type of the loaded items, the error code given for an empty data array, and which
 * detail page enterDetail opens, read back from the log.
 */
package app.dp.data.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPNativeData;
import com.bytedance.sdk.dp.utils.LG;

import api.endpoints.ContentServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** The host's own news list: the channel's articles come back as native data items, an empty answer as an error. */
@RunWith(RobolectricTestRunner.class)
public class NativeDataManagerTest {
    /**
     * As a JUnit rule it is set up and torn down around each test, and the tests reach its server
     * through the field below.
     */
    @Rule
    public final ContentServer content = new ContentServer();
    private final MockWebServer server = content.server;
    private final List<IDPNativeData> loaded = new ArrayList<>();
    private final List<Integer> errors = new ArrayList<>();
    /**
     * One listener serves all of a test's loads. It only records what it gets, and the assertions
     * read both lists afterwards.
     */
    private final IDPNativeData.DPNativeDataListener listener = new IDPNativeData.DPNativeDataListener() {
        @Override
        public void onDPNativeDataLoad(List<IDPNativeData> list) {
            loaded.addAll(list);
        }

        @Override
        public void onDPError(int code, String msg) {
            errors.add(code);
        }
    };

    private void awaitAnswer() throws InterruptedException {
        // The loop runs up to 200 rounds of 20 ms, about four seconds, and stops as soon as either
        // list has an entry. Each round also idles the main looper so callbacks posted there run.
        for (int i = 0; i < 200 && loaded.isEmpty() && errors.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void theChannelsArticlesBecomeNativeData() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"data\":[{\"group_id\":7,\"title\":\"a\"},{\"group_id\":8,\"title\":\"b\"}]}"));
        DPWidgetNewsParams params = DPWidgetNewsParams.obtain();
        params.mChannelCategory = "news_tech";
        NativeDataManager.newInstance().loadNewsData(params, listener);
        // The category travels in the request body rather than the URL.
        assertTrue(server.takeRequest(10, TimeUnit.SECONDS).getBody().readUtf8().contains("category=news_tech"));
        awaitAnswer();
        assertEquals(2, loaded.size());
        assertTrue(loaded.get(0) instanceof NewsNativeData);
    }

    @Test
    public void anEmptyAnswerIsAnError() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"data\":[]}"));
        NativeDataManager.newInstance().loadNewsData(DPWidgetNewsParams.obtain(), listener);
        awaitAnswer();
        assertEquals(1, errors.size());
        // -3 is the code the manager reports when the data array is empty, and no items are
        // delivered alongside it.
        assertEquals(-3, (int) errors.get(0));
        assertTrue(loaded.isEmpty());
    }

    @Test
    public void aClickOpensTheArticleOrTheVideoByTheItemsCellType() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"data\":[{\"group_id\":7,\"cell_type\":0},{\"group_id\":8,\"cell_type\":49}]}"));
        NativeDataManager.newInstance().loadNewsData(DPWidgetNewsParams.obtain(), listener);
        awaitAnswer();
        // Debug logging is switched on so that enterDetail's messages reach ShadowLog. The finally
        // block turns it back off for later tests.
        LG.DEBUG = true;
        try {
            ((NewsNativeData) loaded.get(0)).enterDetail();
            ((NewsNativeData) loaded.get(1)).enterDetail();
        } finally {
            LG.DEBUG = false;
        }
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("NewsNativeData");
        // The item with cell_type 0 logs the news detail message and the one with cell_type 49
        // logs the draw video message, one entry each.
        assertEquals(2, logs.size());
        assertEquals("click native news item, start news detail page", logs.get(0).msg);
        assertEquals("click native news draw video item, start draw video page", logs.get(1).msg);
    }
}
