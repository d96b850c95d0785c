/*
 * Runs as a DRouter-registered ItemRegistry task, adding a pair of decrypted strings to the
 * ItemRegistry singleton.
 */
package app.ad.service.impl;

import com.didi.drouter.annotation.Service;

import app.ads.request.ItemRegistry;
import app.codec2.DecryptKt;
import com.tk.pws.StringDecoder;

/**
 * 启动 Service 注册。
 */
@Service(function = ItemRegistry.Task.class)
public final class AdBootTask implements ItemRegistry.Task {

    @Override
    public void run() {
        // Both strings are decrypted again on every run.
        ItemRegistry.getInstance().add(StringDecoder.decrypt(new byte[]{}, 111),
                StringDecoder.decrypt(new byte[]{}, 64));
    }
}
