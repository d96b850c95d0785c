/*
 * Supplies an ItemRegistry.Task implementation that DRouter exposes through the @Service
 * annotation; running it adds one pair of decoded strings to the singleton registry.
 */
package app.net.client;

import com.didi.drouter.annotation.Service;
import com.tk.pws.StringDecoder;

import app.ads.request.ItemRegistry;
import app.codec2.DecryptKt;

@Service(function = ItemRegistry.Task.class)
public final class ServiceRegistration implements ItemRegistry.Task {

    // Registers one entry with the shared registry
    @Override
    public void run() {
        ItemRegistry.getInstance().add(
                StringDecoder.decrypt(new byte[]{}, 46),
                StringDecoder.decode(new byte[]{}, 149)
        );
    }
}
