/*
 * Supplies headers as a String-to-String Map whenever a caller asks.
 */
package app.tracking.api2;

import java.util.Map;

public interface HeaderProvider {
    Map<String, String> getHeaders();
}
