/*
 * Callback that receives a push payload as a JSONObject.
 */
package push.listener;

import org.json.JSONObject;

public interface PushDataListener {

    void onDataReceived(JSONObject pushData);

}
