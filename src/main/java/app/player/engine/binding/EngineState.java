package app.player.engine.binding;

import app.fragment.proxy.ContextProvider;

/** The view an {@link EngineBinding} drives. */
public interface EngineState extends ContextProvider {
}
