package app.monitor.data;

import org.json.JSONObject;

/**
 * A buffered service event for the monitor: the service's name and status with its info, metrics,
 * category, dimensions and extra log.
 */
public class BaseCheck {
   public String serviceName;
   public int status;
   public JSONObject extraInfo;
   public JSONObject metrics;
   public JSONObject category;
   public JSONObject dimensions;
   public JSONObject extraLog;
}
