/*
 * Signal handler singleton whose handle method ignores every signal it receives and does nothing.
 */
package runtime.signal.handler;

import sun.misc.Signal;
import sun.misc.SignalHandler;

public final class SignalHandlerSingleton implements SignalHandler {
    public static final SignalHandlerSingleton INSTANCE = new SignalHandlerSingleton();

    @Override
    public void handle(Signal signal) {
    }
}
