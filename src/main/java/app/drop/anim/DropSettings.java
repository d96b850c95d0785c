package app.drop.anim;

/** The drop animation policy under the name MultiDiggResourceLoader keeps it: the {@link Logger} policy. */
public interface DropSettings extends Logger {
}
