/*
 * When DRouter runs this task, it decodes two strings and registers them as one pair in the shared
 * ItemRegistry instance.
 */
package analytics.event.tracker;

import com.didi.drouter.annotation.Service;
import com.tk.pws.StringDecoder;

import app.ads.request.ItemRegistry;

@Service(function = ItemRegistry.Task.class)
public final class RouteStartTask implements ItemRegistry.Task {
    @Override
    public void run() {
        ItemRegistry.getInstance().add(StringDecoder.decode(new byte[]{}, 142), StringDecoder.decode(new byte[]{}, 111));
    }
}
