package app.player.engine.binding;

/** Engine events an {@link EngineBinding} takes. */
public interface EngineCallback {
}
