/*
 * Runs as a DRouter-registered ItemRegistry task for splash ads, adding one pair of decoded
 * strings to the ItemRegistry singleton.
 */
package app.ad.service.splash;

import com.didi.drouter.annotation.Service;
import com.tk.pws.StringDecoder;

import app.ads.request.ItemRegistry;
import app.codec2.DecryptKt;

/**
 * 开屏广告启动 Service 注册。
 */
@Service(function = ItemRegistry.Task.class)
public final class AdSplashBootTask implements ItemRegistry.Task {

    @Override
    public void run() {
        // The first argument uses decode and the second uses decrypt.
        ItemRegistry.getInstance().add(StringDecoder.decode(new byte[]{}, 100),
                StringDecoder.decrypt(new byte[]{}, 62));
    }
}
