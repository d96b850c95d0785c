/*
 * Builds a list of RequestRecord entries from the downinfo array of a JSON object.
 */
package app.abr.predictor;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DownloadInfoList {
    public ArrayList<RequestRecord> items;

    public void parse(JSONObject jsonObject) throws Throwable {
        JSONObject json = jsonObject;
        // When the input is null or the array is missing or empty, items is left unchanged, and it
        // stays null if no earlier parse set it.
        if (json != null) {
            json.optString("stream_id");
            JSONArray downInfo = json.optJSONArray("downinfo");
            if (downInfo != null && downInfo.length() > 0) {
                // A new list replaces the old one on each parse that finds a non-empty array, so
                // entries from earlier calls are not carried over.
                this.items = new ArrayList<>();
                int i = 0;
                while (i < downInfo.length()) {
                    try {
                        // getJSONObject throws when an element is not an object, and the catch
                        // rethrows it. For [{}, "x", {}], items then keeps one record.
                        JSONObject entry = downInfo.getJSONObject(i);
                        RequestRecord requestRecord = new RequestRecord();
                        requestRecord.parse(entry);
                        this.items.add(requestRecord);
                        i++;
                    } catch (Exception e) {
                        throw e;
                    }
                }
            }
        }
    }
}
