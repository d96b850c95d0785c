/*
 * Tests call parse on a new DownloadInfoList with inline JSON and read its items field directly,
 * so the empty case relies on items staying null when no entry is parsed. In the failure case,
 * fail() right after parse makes a normal return fail the test. The catch then checks that the
 * object entry before the number was kept.
 */
package app.abr.predictor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

/** The ABR download-info rules: one record a downinfo entry, none for an empty list, a bad entry ends the parse. */
public class DownloadInfoListTest {
    @Test
    public void parseKeepsOneRecordPerEntryAndNoneForAnEmptyList() throws Throwable {
        DownloadInfoList list = new DownloadInfoList();
        list.parse(new JSONObject("{\"downinfo\":[{\"size\":1},{\"size\":2}]}"));
        assertEquals(2, list.items.size());

        DownloadInfoList empty = new DownloadInfoList();
        empty.parse(new JSONObject("{\"downinfo\":[]}"));
        assertNull(empty.items);
    }

    @Test
    public void aNonObjectEntryEndsTheParseKeepingTheEarlierOnes() throws Throwable {
        DownloadInfoList list = new DownloadInfoList();
        try {
            list.parse(new JSONObject("{\"downinfo\":[{\"size\":1},7]}"));
            fail();
        } catch (JSONException expected) {
            assertEquals(1, list.items.size());
        }
    }
}
