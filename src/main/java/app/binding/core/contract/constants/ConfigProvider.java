/*
 * Returns configuration as a map from string keys to untyped values.
 */
package app.binding.core.contract.constants;

import java.util.Map;

public interface ConfigProvider {
    Map<String, Object> getConfig();
}
