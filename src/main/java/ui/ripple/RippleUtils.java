/*
 * Supplies ripple colors and drawables for touch feedback. The fixed state-set arrays name the
 * view-state combinations looked up in ColorStateLists. resolveColorForState picks a color for one
 * such set and, on API 21 and later, doubles its alpha up to 255. validateRippleColor turns a null
 * list into a transparent one and warns on API 22 to 27 when a list is transparent by default but
 * visible when enabled and pressed. RippleBackground builds a standalone oval ripple tinted with
 * the theme's colorControlHighlight, and isEnabledAndInteractive tests a state array for enabled
 * plus one interactive state.
 */
package ui.ripple;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;

import com.talnolor.vegetarianrecipes.R;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.ColorUtils;
import com.google.android.material.resources.MaterialAttributes;

/** Utility class for ripple drawables. */
public final class RippleUtils {
  /**
   * Evaluated once at class load; resolveColorForState uses it to decide whether alpha is doubled.
   */
  public static final boolean isLollipopOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

  /**
   * getColorForState returns the first list entry whose required states all appear in the array it
   * is given, so the combined sets below can match more specific entries than the single ones.
   */
  public static final int[] PRESSED_STATE_SET = {android.R.attr.state_pressed};
  public static final int[] HOVERED_FOCUSED_STATE_SET = {
    android.R.attr.state_hovered, android.R.attr.state_focused
  };
  public static final int[] FOCUSED_STATE_SET = {android.R.attr.state_focused};
  public static final int[] HOVERED_STATE_SET = {android.R.attr.state_hovered};
  public static final int[] SELECTED_PRESSED_STATE_SET = {
    android.R.attr.state_selected, android.R.attr.state_pressed
  };
  public static final int[] SELECTED_HOVERED_FOCUSED_STATE_SET = {
    android.R.attr.state_selected, android.R.attr.state_hovered, android.R.attr.state_focused
  };
  public static final int[] SELECTED_FOCUSED_STATE_SET = {
    android.R.attr.state_selected, android.R.attr.state_focused
  };
  public static final int[] SELECTED_HOVERED_STATE_SET = {
    android.R.attr.state_selected, android.R.attr.state_hovered
  };
  public static final int[] SELECTED_STATE_SET = {android.R.attr.state_selected};
  // On API 22 to 27 the default color is used to finish ripple animations, so a ripple color
  // that is transparent by default but not in this state gets a warning.
  public static final int[] ENABLED_PRESSED_STATE_SET = {android.R.attr.state_enabled, android.R.attr.state_pressed};

  public static final class RippleBackground {
    /**
     * The white oval is only a mask that clips the ripple. The inset shrinks it by radius pixels
     * on each side of the bounds, e.g. 100×100 bounds with radius 10 leave an 80×80 oval.
     */
    private static Drawable buildRippleDrawable(Context context, int radius) {
      GradientDrawable mask = new GradientDrawable();
      mask.setColor(Color.WHITE);
      mask.setShape(GradientDrawable.OVAL);
      InsetDrawable insetMask = new InsetDrawable(mask, radius, radius, radius, radius);
      ColorStateList fallbackColor = ColorStateList.valueOf(Color.TRANSPARENT);
      TypedValue highlightValue = MaterialAttributes.resolve(context, R.attr.colorControlHighlight);
      ColorStateList highlightColor;
      // A theme attribute that names a color resource (resourceId not 0) is loaded as a full
      // ColorStateList; an inline color has resourceId 0 and its ARGB value in data, so it becomes
      // a single-color list.
      if (highlightValue != null) {
        int resourceId = highlightValue.resourceId;
        if (resourceId != 0) {
          highlightColor = AppCompatResources.getColorStateList(context, resourceId);
        } else {
          highlightColor = ColorStateList.valueOf(highlightValue.data);
        }
      } else {
        highlightColor = null;
      }
      // A missing attribute, or a resource lookup that yields null, leaves the ripple transparent,
      // so RippleDrawable never receives a null color.
      if (highlightColor == null) {
        highlightColor = fallbackColor;
      }
      // With null content the drawable paints no background of its own; only the ripple inside the
      // mask is drawn.
      return new RippleDrawable(highlightColor, null, insetMask);
    }

    public static Drawable createRippleDrawable(Context context, int radius) {
      return buildRippleDrawable(context, radius);
    }
  }

  /**
   * A null list gives 0, fully transparent, and a state with no matching entry falls back to the
   * default color. On API 21 and later alpha is doubled and capped: alpha 0x40 (64) becomes 0x80
   * (128), while 0xA0 (160) would reach 320 and is clamped to 0xFF.
   */
  public static int resolveColorForState(ColorStateList color, int[] state) {
    int fillColor =
        color != null
            ? color.getColorForState(state, color.getDefaultColor())
            : 0;
    return isLollipopOrLater ? ColorUtils.setAlphaComponent(fillColor, Math.min(2 * Color.alpha(fillColor), 0xFF))
        : fillColor;
  }

  public static ColorStateList validateRippleColor(ColorStateList rippleColor) {
    if (rippleColor != null) {
      // Passing 0 as the fallback means a list with no entry for enabled-and-pressed counts as
      // transparent there, so it never triggers the warning.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
          && Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1
          && Color.alpha(rippleColor.getDefaultColor()) == 0
          && Color.alpha(rippleColor.getColorForState(ENABLED_PRESSED_STATE_SET, 0)) != 0) {
        Log.w(
            TAG,
            "Use a non-transparent color for the default color as it will be used to finish"
                + " ripple animations.");
      }
      // The warning only logs; the same list is returned either way, and the null case below means
      // callers never get null back.
      return rippleColor;
    }
    return ColorStateList.valueOf(Color.TRANSPARENT);
  }
  public static final String TAG = RippleUtils.class.getSimpleName();

  /**
   * Order and duplicates in stateSet do not matter. For example {state_enabled, state_pressed}
   * gives true, {state_pressed} alone gives false because enabled is missing, and an empty array
   * gives false; state_selected does not count as interactive.
   */
  public static boolean isEnabledAndInteractive(int[] stateSet) {
    boolean enabled = false;
    boolean containsOtherInteractiveState = false;
    for (int state : stateSet) {
      if (state == android.R.attr.state_enabled) {
        enabled = true;
      } else if (state == android.R.attr.state_focused
          || state == android.R.attr.state_pressed
          || state == android.R.attr.state_hovered) {
        containsOtherInteractiveState = true;
      }
    }
    return enabled && containsOtherInteractiveState;
  }

}
