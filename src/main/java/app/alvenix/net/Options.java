package app.alvenix.net;

/** Options handed to the analytics instance ({@code Analytics.setOptions}); it carries no settings of its own yet. */
public class Options {
}
