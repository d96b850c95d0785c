/*
 * Registered as an ItemRegistry.Task service; when run, it adds one decoded key and value pair to
 * the ItemRegistry singleton.
 */
package app.dispatch;

import com.didi.drouter.annotation.Service;
import com.tk.pws.StringDecoder;

import app.ads.request.ItemRegistry;
import app.codec2.DecryptKt;

@Service(function = ItemRegistry.Task.class)
public final class ServiceInitializer implements ItemRegistry.Task {

    @Override
    public void run() {
        ItemRegistry.getInstance().add(StringDecoder.decode(new byte[]{}, 177), DecryptKt.decryptString(new byte[]{}, 13));
    }
}
