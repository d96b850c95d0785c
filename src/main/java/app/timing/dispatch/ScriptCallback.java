/*
 * Reports a script's outcome, success with a response or failure with an error, each with its
 * request.
 */
package app.timing.dispatch;

import org.json.JSONObject;

public interface ScriptCallback {
    void onSuccess(int scriptId, JSONObject request, JSONObject response);
    void onFailure(int scriptId, JSONObject request, JSONObject error);
}
