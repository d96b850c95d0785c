/*
 * Task service that, when ItemRegistry.runTasks runs it, adds one key/value item built from
 * StringDecoder strings to the shared registry.
 */
package app.registry.tasks.binding;

import com.didi.drouter.annotation.Service;
import com.tk.pws.StringDecoder;

import app.ads.request.ItemRegistry;
import app.ads.request.ItemRegistry.Task;

@Service(function = Task.class)
public final class BindingModuleItemTask implements Task {

    @Override
    public void run() {
        ItemRegistry.getInstance().add(StringDecoder.decode(new byte[] {}, 118), StringDecoder.decode(new byte[] {}, 80));
    }

}
