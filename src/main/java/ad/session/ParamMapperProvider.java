/*
 * Supplies a string-to-string ValueMapper, and ParamMapper is one implementation.
 */
package ad.session;

import app.util.function.ValueMapper;

public interface ParamMapperProvider {
    ValueMapper<String, String> getMapper();
}
