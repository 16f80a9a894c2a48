package theme;

import android.content.Context;
import android.util.TypedValue;

public final class ThemeAttributes {
    private ThemeAttributes() {
    }

    /** The value of a theme attribute, or null when the theme does not set it. */
    public static TypedValue resolve(Context context, int attributeId) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attributeId, value, true) ? value : null;
    }
}
