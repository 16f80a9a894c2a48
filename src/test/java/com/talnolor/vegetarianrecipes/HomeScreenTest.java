/*
 * Checks that home lists its fixed sections first, then one section for each recipe type in the
 * sample data, and that the action bar is hidden there.
 */
package com.talnolor.vegetarianrecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.talnolor.vegetarianrecipes.activity.MainActivity;
import com.talnolor.vegetarianrecipes.fragments.HomeFragment;
import com.talnolor.vegetarianrecipes.model.RecipeHomeVerticalModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    @Test
    public void homeShowsTheFixedSectionsThenOneSectionPerRecipeType() {
        MainActivity activity = AppHost.start();
        HomeFragment home = AppHost.screen(activity);
        List<String> titles = new ArrayList<>();
        // Only RecipeHomeVerticalModel items carry a section title; other item kinds are skipped.
        for (Object item : home.getItems()) {
            if (item instanceof RecipeHomeVerticalModel) {
                titles.add(((RecipeHomeVerticalModel) item).getTitle());
            }
        }
        assertEquals(List.of("ViewPager", "Recent views", "Recommended", "# Tags", "Categories",
                "Breakfast Recipes", "Soup Recipes", "Salad Recipes"), titles);
        assertFalse(activity.getSupportActionBar().isShowing());
    }
}
