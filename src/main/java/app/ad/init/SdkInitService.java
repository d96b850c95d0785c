/*
 * Registers one key/value pair with the ItemRegistry singleton when run as an ItemRegistry.Task.
 */
package app.ad.init;

import com.didi.drouter.annotation.Service;
import com.tk.pws.StringDecoder;

import app.ads.request.ItemRegistry;

@Service(function = ItemRegistry.Task.class)
public final class SdkInitService implements ItemRegistry.Task {

    @Override
    public void run() {
        String key =
                StringDecoder.decode(
                        new byte[] {},
                        213);

        String value =
                StringDecoder.decode(
                        new byte[] {},
                        223);

        ItemRegistry.getInstance().add(key, value);
    }
}
