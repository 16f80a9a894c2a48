/*
 * Robolectric tests that drive MainActivity through AppHost. They cover the about screen's version
 * label and links, the exit dialog resetting ad and entry state, the review request on the third
 * launch, and the RippleUtils color and state rules. The ripple color is read back from a
 * RippleDrawable by reflection. Each test first sets the shared preferences or static fields it
 * depends on.
 */
package com.talnolor.vegetarianrecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.R.attr;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.RippleDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talnolor.vegetarianrecipes.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import timer.AdCountDownTimer;
import ui.ripple.RippleUtils;

@RunWith(RobolectricTestRunner.class)
public class AboutExitReviewRippleTest {
    @Test
    public void aboutShowsTheVersionAndOpensItsThreeLinks() {
        MainActivity activity = AppHost.start();
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.aboutFragment);
        View about = AppHost.<Fragment>screen(activity).requireView();
        assertEquals("Version : 1.0", ((TextView) about.findViewById(R.id.appVersion)).getText().toString());
        // buttons and pages are paired by index.
        int[] buttons = {R.id.policyBtn, R.id.reviewBtn, R.id.moreAppsBtn};
        String[] pages = {activity.getString(R.string.privacy_policy_link),
                "https://play.google.com/store/apps/details", "https://play.google.com/store/apps/dev"};
        // getNextStartedActivity consumes each intent, so each loop step checks the intent started
        // by its own click.
        for (int i = 0; i < 3; i++) {
            about.findViewById(buttons[i]).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            // Only scheme, host and path are compared, because the query is cleared and its
            // parameters don't matter.
            assertEquals(pages[i], intent.getData().buildUpon().clearQuery().toString());
        }
    }

    @Test
    public void backAtHomeAsksBeforeExiting() {
        MainActivity activity = AppHost.start();
        // At home, back opens a confirmation dialog instead of leaving.
        activity.getOnBackPressedDispatcher().onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.cancelBtn).performClick();
        // Cancel only closes the dialog, and the activity keeps running.
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        SharedPreferences prefs = activity.getSharedPreferences("MyPref", 0);
        // Sets up the state that confirming exit must reset: an entry count, a blocked ad and a
        // running timer.
        prefs.edit().putInt("EntryCount", 3).commit();
        AdCountDownTimer.canShowAd = false;
        AdCountDownTimer timer = new AdCountDownTimer();
        // start returns the timer itself, which is stored in the static field where exit looks for
        // it to cancel.
        AdCountDownTimer.timer = timer.start();
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.yesBtn).performClick();
        // Yes must reset EntryCount to 0, enable ads again, cancel the timer and finish the
        // activity.
        assertEquals(0, prefs.getInt("EntryCount", -1));
        assertTrue(AdCountDownTimer.canShowAd);
        assertTrue(shadowOf(timer).isCancelled());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theThirdLaunchRequestsAReviewAndGoesOnWhenItFails() throws Exception {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", 0);
        // With two earlier opens this start is the third, and it raises the count to 3.
        prefs.edit().putInt("appOpenCount", 2).commit();
        MainActivity activity = AppHost.start();
        // ReviewFlowListener's failure branch logs exactly this message under ContentValues.
        BooleanSupplier failed = () -> ShadowLog.getLogsForTag("ContentValues").stream()
                .anyMatch(log -> "Review request failed".equals(log.msg));
        AppHost.idleUntil(failed);
        // Asserting again fails the test if idling ended without the log appearing.
        assertTrue(failed.getAsBoolean());
        assertEquals(3, prefs.getInt("appOpenCount", 0));
        // A failed review request leaves the app on the home screen.
        assertEquals(R.id.homeFragment, AppHost.nav(activity).getCurrentDestination().getId());
    }

    @Test
    public void rippleColorAndStateRules() {
        // Pressed has alpha 0x90 and every other state 0x40, with the same RGB.
        ColorStateList colors = new ColorStateList(new int[][]{{attr.state_pressed}, {}}, new int[]{0x90112233, 0x40112233});
        // Resolved alpha is doubled and capped at 0xFF: the default 0x40 becomes 0x80, and pressed
        // 0x90 would become 0x120 but is capped to 0xFF.
        assertEquals(0x80112233, RippleUtils.resolveColorForState(colors, new int[0]));
        assertEquals(0xFF112233, RippleUtils.resolveColorForState(colors, RippleUtils.PRESSED_STATE_SET));
        // A null list resolves to transparent.
        assertEquals(Color.TRANSPARENT, RippleUtils.resolveColorForState(null, RippleUtils.PRESSED_STATE_SET));
        // A non-null list comes back as the same object, while null is replaced by a transparent
        // list.
        assertSame(colors, RippleUtils.validateRippleColor(colors));
        assertEquals(Color.TRANSPARENT, RippleUtils.validateRippleColor(null).getDefaultColor());
        // Enabled with hovered counts as interactive. Enabled with selected does not, focused
        // without enabled does not, and an empty state set does not.
        assertTrue(RippleUtils.isEnabledAndInteractive(new int[]{attr.state_hovered, attr.state_enabled}));
        assertFalse(RippleUtils.isEnabledAndInteractive(new int[]{attr.state_enabled, attr.state_selected}));
        assertFalse(RippleUtils.isEnabledAndInteractive(new int[]{attr.state_focused}));
        assertFalse(RippleUtils.isEnabledAndInteractive(new int[0]));
    }

    @Test
    public void createRippleDrawableTakesTheThemeHighlightOrTransparent() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Context themed = new ContextThemeWrapper(app, R.style.AppTheme);
        TypedValue highlight = new TypedValue();
        // With resolveRefs true, references are followed, so resourceId names the highlight color
        // resource.
        themed.getTheme().resolveAttribute(R.attr.colorControlHighlight, highlight, true);
        assertEquals(AppCompatResources.getColorStateList(themed, highlight.resourceId).getDefaultColor(),
                rippleColor(themed));
        Resources.Theme plain = app.getResources().newTheme();
        // The platform Theme_Material does not set the app's own colorControlHighlight attribute,
        // so the ripple falls back to transparent.
        plain.applyStyle(android.R.style.Theme_Material, true);
        assertEquals(Color.TRANSPARENT, rippleColor(new ContextThemeWrapper(app, plain)));
    }

    /** The default ripple color; RippleDrawable keeps it in its state and has no getter. */
    private static int rippleColor(Context context) throws Exception {
        // mState and mColor are internal field names of RippleDrawable, so reflection is the only
        // way this test can read the color.
        Field state = RippleDrawable.class.getDeclaredField("mState");
        state.setAccessible(true);
        Object rippleState = state.get(RippleUtils.RippleBackground.createRippleDrawable(context, 4));
        Field color = rippleState.getClass().getDeclaredField("mColor");
        color.setAccessible(true);
        return ((ColorStateList) color.get(rippleState)).getDefaultColor();
    }
}
