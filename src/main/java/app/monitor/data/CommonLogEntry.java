/*
 * Plain holder for a log category, its JSON payload and a timestamp; EventBuffer queues these
 * until a flush forwards them.
 */
package app.monitor.data;

import org.json.JSONObject;

public class CommonLogEntry {
   public String category;
   public JSONObject data;
   public long timestamp;

   public CommonLogEntry(String category, JSONObject data, long timestamp) {
      this.category = category;
      this.data = data;
      this.timestamp = timestamp;
   }
}
