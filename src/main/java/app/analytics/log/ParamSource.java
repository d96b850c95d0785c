/*
 * Contract exposing a string-to-string parameter map and a presence check by name.
 */
package app.analytics.log;

import java.util.Map;

public interface ParamSource {
    boolean containsKey(String paramName);

    Map<String,String> getParams();
}
