package ads.config.remote;

import java.util.List;
import app.codec2.DecryptKt;

public abstract class KeyToggleBase extends AbstractSettings {

    public abstract List<String> getEnabledKeys();

    @Override
    public void refresh() {
        List<String> enabled = getEnabledKeys();
        // Each key gets one of two values, depending on whether it is listed by getEnabledKeys()
        for (String key : getKeys()) {
            getCache().put(key, enabled.contains(key)
                    ? (DecryptKt.decryptString(new byte[]{}, 48))
                    : (DecryptKt.decryptString(new byte[]{}, 111)));
        }
    }
}
