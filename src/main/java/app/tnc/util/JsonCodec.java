package app.tnc.util;

/** The span and pager code's name for the screen conversions of {@link ScreenUtils2}. */
public final class JsonCodec extends ScreenUtils2 {
    private JsonCodec() {}
}
