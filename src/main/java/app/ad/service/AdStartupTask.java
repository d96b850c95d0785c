/*
 * When DRouter runs this registered task, it adds one pair of decoded strings to the shared
 * ItemRegistry instance.
 */
package app.ad.service;

import com.didi.drouter.annotation.Service;
import com.tk.pws.StringDecoder;

import app.ads.request.ItemRegistry;
import app.codec2.DecryptKt;

/**
 * DRouter Service 注册。
 */
@Service(function = ItemRegistry.Task.class)
public final class AdStartupTask implements ItemRegistry.Task {

    @Override
    public void run() {
        // Both arguments are decoded again on each run.
        ItemRegistry.getInstance().add(StringDecoder.decode(new byte[]{}, 81),
                StringDecoder.decrypt(new byte[]{}, 44));
    }
}
