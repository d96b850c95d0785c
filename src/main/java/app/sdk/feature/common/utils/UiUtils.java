package app.sdk.feature.common.utils;

import app.tnc.util.ScreenUtils2;

/** The guide views' name for the screen conversions of {@link ScreenUtils2}. */
public final class UiUtils extends ScreenUtils2 {
    private UiUtils() {}
}
