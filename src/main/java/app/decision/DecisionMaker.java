/*
 * Returns ACCEPT or DENY from an int, a non-null string and JSON.
 */
package app.decision;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public interface DecisionMaker {
    Decision decide(int i, @NonNull String str, @NonNull JSONObject obj);
    int getCode();
}
