/*
 * Returns string parameters for a given SwitchMode as a HashMap.
 */
package app.tracking.api2;

import java.util.HashMap;

public interface ParamsProvider {
    HashMap<String,String> getParams(SwitchMode mode);
}
