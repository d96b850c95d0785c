/*
 * A lazily created, synchronized singleton holding one font level, which indexes SCALES. On
 * creation the level is read from the default MMKV store, with 1 when the key is absent. Every
 * change is clamped, saved back, and posted to fontScaleLiveData.
 */
package androidx.appcompat.widget.fontscale;

import androidx.lifecycle.MutableLiveData;

/** The app-wide font level (0 to 4, as FontLevel numbers them) and the text scale it gives, kept in MMKV. */
public class FontScaleManager {
    /**
     * Levels 0 and 1 both give 1.0; level 3, for example, gives 1.3.
     */
    static final float[] SCALES = {1.0f, 1.0f, 1.15f, 1.3f, 1.45f};
    private static final String KEY = "font_scale_level";
    private static FontScaleManager instance;
    public final MutableLiveData<Float> fontScaleLiveData = new MutableLiveData<>();
    private int fontLevel;

    public static final class Companion {
        public static FontScaleManager getInstance() { return FontScaleManager.getInstance(); }
    }

    public static synchronized FontScaleManager getInstance() {
        if (instance == null) instance = new FontScaleManager();
        return instance;
    }

    private FontScaleManager() {
        fontLevel = clamp(com.tencent.mmkv.MMKV.defaultMMKV().decodeInt(KEY, 1));
        fontScaleLiveData.postValue(getFontScale());
    }

    /**
     * Keeps the level within SCALES: 7 becomes 4 and -2 becomes 0, so getFontScale cannot index
     * outside the array.
     */
    private static int clamp(int level) { return Math.max(0, Math.min(SCALES.length - 1, level)); }

    public int getFontLevel() { return fontLevel; }

    public void setFontLevel(int level) {
        fontLevel = clamp(level);
        com.tencent.mmkv.MMKV.defaultMMKV().encode(KEY, fontLevel);
        // postValue delivers on the main thread later, so observers see the new scale after this
        // method returns.
        fontScaleLiveData.postValue(getFontScale());
    }

    public float getFontScale() { return SCALES[fontLevel]; }
}
