package listeners;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.talnolor.vegetarianrecipes.R;

/**
 * Hides the action bar on the home screen, which has its own search bar, and shows it everywhere
 * else.
 */
public final class DestinationListener implements NavController.OnDestinationChangedListener {
    public final AppCompatActivity activity;

    public DestinationListener(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        if (destination.getId() == R.id.homeFragment) {
            actionBar.hide();
        } else {
            actionBar.show();
        }
    }
}
