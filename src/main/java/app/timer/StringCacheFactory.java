/*
 * Supplies a ParamMapperProvider whose getMapper returns a new SessionTokenProvider on every call,
 * used as the String-to-String ValueMapper.
 */
package app.timer;

import ad.session.ParamMapperProvider;
import app.analytics.event.SessionTokenProvider;
import app.util.function.ValueMapper;

public final class StringCacheFactory implements ParamMapperProvider {
    @Override
    public ValueMapper<String, String> getMapper() {
        return new SessionTokenProvider();
    }
}
