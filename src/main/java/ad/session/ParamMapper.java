package ad.session;

import app.codec2.DecryptKt;
import app.util.function.ValueMapper;

public final class ParamMapper implements ParamMapperProvider {
    // Returns a fixed decoded value; the input is not used.
    private static final String decryptParam(final String value) {
        return DecryptKt.decryptString(new byte[]{}, 39);
    }

    @Override
    public ValueMapper<String, String> getMapper() {
        return input -> ParamMapper.decryptParam(input);
    }
}
