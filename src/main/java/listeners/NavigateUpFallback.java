package listeners;

import androidx.navigation.ui.AppBarConfiguration;

/**
 * Nothing lies above the top-level screens, so navigating up from them does nothing.
 */
public final class NavigateUpFallback implements AppBarConfiguration.OnNavigateUpListener {
    @Override
    public boolean onNavigateUp() {
        return false;
    }
}
