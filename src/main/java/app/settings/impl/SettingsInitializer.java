/*
 * Registered through DRouter as an ItemRegistry.Task; each run adds one key/value pair, both
 * produced by DecryptKt.decryptString, to the ItemRegistry singleton.
 */
package app.settings.impl;

import com.didi.drouter.annotation.Service;

import app.ads.request.ItemRegistry;
import app.codec2.DecryptKt;

@Service(function = ItemRegistry.Task.class)
public final class SettingsInitializer implements ItemRegistry.Task {
    @Override // app.ads.request.ItemRegistry.Task
    public void run() {
        String key = DecryptKt.decryptString(new byte[]{}, 161);
        String value = DecryptKt.decryptString(new byte[]{}, 229);
        ItemRegistry.getInstance().add(key, value);
    }
}
