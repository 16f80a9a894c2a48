package com.talnolor.vegetarianrecipes;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.talnolor.vegetarianrecipes.activity.MainActivity;

import org.robolectric.Robolectric;

/** Starts the app as its launcher does and reaches the screen it shows. */
final class AppHost {
    private AppHost() {
    }

    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static NavController nav(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.fragment);
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T screen(MainActivity activity) {
        idle();
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
