package api.mix.request;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.feed.item.FeedItem;
import app.model2.PageResult;

/** Reads a feed answer (ret, msg, req_id and the data array of feed items) into a PageResult. */
public final class ApiResponseParser {
    /** Non-object entries of the data array are skipped; the array itself is kept as the page's items. */
    public static PageResult parse(JSONObject json) {
        PageResult page = new PageResult();
        page.setRet(json.optInt("ret", -1));
        page.setMsg(json.optString("msg", null));
        page.setReqId(json.optString("req_id", null));
        page.setRawJson(json);
        JSONArray array = json.optJSONArray("data");
        List<FeedItem> items = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item != null) items.add(ActivityTracker.parseFeedItem(item));
            }
        }
        page.setItems(array);
        page.setData(items);
        page.setCount(items.size());
        page.setOffset(json.optInt("offset"));
        return page;
    }
}
