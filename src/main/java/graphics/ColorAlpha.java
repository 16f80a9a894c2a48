package graphics;

import androidx.core.graphics.ColorUtils;

public final class ColorAlpha {
    private ColorAlpha() {
    }

    /** The colour with its alpha replaced by alpha (0 to 255). */
    public static int setAlphaComponent(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
