/*
 * When DRouter runs this task, it adds one pair of decoded strings to the shared ItemRegistry
 * instance.
 */
package app.events.core;

import com.didi.drouter.annotation.Service;
import com.tk.pws.StringDecoder;

import app.ads.request.ItemRegistry;
import app.codec2.DecryptKt;

@Service(function = ItemRegistry.Task.class)
public final class StatsReporterImpl implements ItemRegistry.Task {
    @Override
    public void run() {
        ItemRegistry.getInstance().add(DecryptKt.decryptString(new byte[]{}, 74), StringDecoder.decode(new byte[]{}, 155));
    }
}
