package app.monitor.data;

import org.json.JSONObject;

/**
 * A buffered network call for the monitor: its type ("api_error" or "api_all"), address, status,
 * duration, response body and extra log and meta data.
 */
public class ApiEvent {
   public String type;
   public String url;
   public String domain;
   public int statusCode;
   public long duration;
   public String responseBody;
   public JSONObject extraLog;
   public JSONObject extraMeta;
}
