/*
 * Mixes two ARGB colours by a fraction, decoding each colour channel with gamma 2.2 before
 * interpolating and re-encoding it afterwards.
 */
package app.core.util.device;

public final class ColorBlender {

    public static final ColorBlender INSTANCE = new ColorBlender();

    private ColorBlender() {
    }

    // Interpolates RGB in linear space (gamma 2.2) and alpha linearly.
    public final int blendColors(float factor, int color1, int color2) {
        float r1 = (float) Math.pow((color1 >> 16 & 0xFF) / 255.0f, 2.2);
        float g1 = (float) Math.pow((color1 >> 8 & 0xFF) / 255.0f, 2.2);
        float b1 = (float) Math.pow((color1 & 0xFF) / 255.0f, 2.2);
        float a1 = (color1 >> 24 & 0xFF) / 255.0f;
        float r2 = (float) Math.pow((color2 >> 16 & 0xFF) / 255.0f, 2.2);
        float g2 = (float) Math.pow((color2 >> 8 & 0xFF) / 255.0f, 2.2);
        float b2 = (float) Math.pow((color2 & 0xFF) / 255.0f, 2.2);
        float a2 = (color2 >> 24 & 0xFF) / 255.0f;
        // The exponent is 1/2.2, which undoes the decode; factor 0.5 between opaque black and
        // white gives 0.5^(1/2.2)≈0.7297, times 255 ≈ 186, so the result is 0xFFBABABA rather than
        // 0xFF808080.
        float r = (float) Math.pow(r1 + (r2 - r1) * factor, 0.45454545454545453) * 255.0f;
        float g = (float) Math.pow(g1 + (g2 - g1) * factor, 0.45454545454545453) * 255.0f;
        float b = (float) Math.pow(b1 + factor * (b2 - b1), 0.45454545454545453) * 255.0f;
        int a = Math.round((a1 + (a2 - a1) * factor) * 255.0f);
        // Packed as ARGB with alpha in the top byte; alpha 255 makes the int negative, which is
        // normal for this layout.
        int blendedColor = (a << 24) | (Math.round(r) << 16) | (Math.round(g) << 8) | (Math.round(b));
        return blendedColor;
    }

}
