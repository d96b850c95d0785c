package app.timer;

import app.ads.request.AdLogger;
import app.analytics.event.SessionTokenProvider;
import app.util.function.ValueMapper;

public final class StringCacheFactory implements AdLogger.ParamMapperProvider {
    @Override
    public ValueMapper<String, String> createMapper() {
        return new SessionTokenProvider();
    }
}
