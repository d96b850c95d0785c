package app.draw;

/** Ad code ids the draw video player opens with when a card names none: its draw ad and its native draw ad. */
public final class DrawConfigHolder {
    private static final DrawConfigHolder INSTANCE = new DrawConfigHolder();

    public String adCodeId = "";
    public String nativeAdCodeId = "";

    public static DrawConfigHolder getInstance() {
        return INSTANCE;
    }

    public String getAdCodeId() {
        return adCodeId;
    }

    public String getNativeAdCodeId() {
        return nativeAdCodeId;
    }
}
