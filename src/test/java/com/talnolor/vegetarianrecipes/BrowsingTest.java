/*
 * Starts the app on its sample database and browses from the home screen: category chips, section
 * "More" buttons, pager pages, tag chips, search, favorites and recent views. Each test opens
 * screens by clicking the shown views, then checks the toolbar title and the recipe names in
 * order. JUnit builds a new instance for each test, so the field initializer gives every test a
 * freshly started app.
 */
package com.talnolor.vegetarianrecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talnolor.vegetarianrecipes.activity.MainActivity;
import com.talnolor.vegetarianrecipes.fragments.HomeFragment;
import com.talnolor.vegetarianrecipes.model.RecipeHomeVerticalModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.details.ui.SearchAdapter;
import model.Recipe;

/** Browsing from the home screen on the sample database. */
@RunWith(RobolectricTestRunner.class)
public class BrowsingTest {
    private final MainActivity activity = AppHost.start();

    private String title() {
        // String.valueOf turns a null title into "null", so a missing title fails the comparison
        // instead of throwing.
        return String.valueOf(activity.getSupportActionBar().getTitle());
    }

    private void back() {
        // Pops the nav back stack directly, without going through the back-press dispatcher.
        AppHost.nav(activity).popBackStack();
        AppHost.idle();
    }

    private void clickMoreBy(String label) {
        // A label can be shown more than once, as on a recipe's details screen, where its type
        // appears above and again as a section title. The last match is the section lower down.
        List<TextView> labels = AppHost.findAll(activity, label);
        // The "More" button is a sibling of the label inside the label's parent.
        AppHost.click(((View) labels.get(labels.size() - 1).getParent()).findViewById(R.id.btnMore));
    }

    @Test
    public void categoryTypeMoreAndDetailsTypeRowOpenThatTypesRecipes() {
        // The category chip's text carries a trailing space and is matched exactly.
        AppHost.click(AppHost.find(activity, "Salad "));
        assertEquals("Salad Recipes", title());
        assertEquals(List.of("Greek Salad", "Quinoa Chickpea Salad", "Caprese Salad"), AppHost.names(activity));
        back();
        clickMoreBy("Soup Recipes");
        assertEquals("Soup Recipes", title());
        assertEquals(List.of("Red Lentil Soup", "Creamy Tomato Soup", "Minestrone"), AppHost.names(activity));
        back();
        // The details screen of a breakfast recipe has its own "Breakfast Recipes" section, whose
        // "More" opens the same type list.
        AppHost.click(AppHost.find(activity, "Banana Pancakes"));
        clickMoreBy("Breakfast Recipes");
        assertEquals("Breakfast Recipes", title());
        assertEquals(List.of("Overnight Oats with Berries", "Spinach and Feta Omelette", "Banana Pancakes"),
                AppHost.names(activity));
    }

    @Test
    public void pagerPageOpensItsTopListInOrder() {
        AppHost.click(AppHost.find(activity, "20 High PROTEIN Recipes"));
        assertEquals("20 High PROTEIN Recipes", title());
        assertEquals(List.of("Spinach and Feta Omelette", "Red Lentil Soup", "Caprese Salad", "Quinoa Chickpea Salad",
                "Overnight Oats with Berries", "Minestrone", "Banana Pancakes", "Greek Salad", "Creamy Tomato Soup"),
                AppHost.names(activity));
    }

    @Test
    public void tagChipsOpenThatTagsRecipes() {
        // The chip reads "# QUICK", while the screen it opens is titled "Quick".
        AppHost.click(AppHost.find(activity, "# QUICK"));
        assertEquals("Quick", title());
        assertEquals(List.of("Overnight Oats with Berries", "Spinach and Feta Omelette", "Greek Salad", "Caprese Salad"),
                AppHost.names(activity));
        back();
        // The "More" beside "# Tags" opens a screen listing all tags; VEGAN is then picked from
        // that screen.
        clickMoreBy("# Tags");
        for (String tag : List.of("# COMFORT FOOD", "# GLUTEN FREE", "# HIGH PROTEIN", "# KID FRIENDLY", "# QUICK")) {
            assertNotNull(tag, AppHost.find(activity, tag));
        }
        AppHost.click(AppHost.find(activity, "# VEGAN"));
        assertEquals(List.of("Overnight Oats with Berries", "Red Lentil Soup", "Quinoa Chickpea Salad"), AppHost.names(activity));
    }

    private List<Recipe> searchList() {
        // Reads the adapter's list field directly, so the wait below can tell when the adapter
        // receives a new list.
        return ((SearchAdapter) activity.<RecyclerView>findViewById(R.id.recyclerView).getAdapter()).recipes;
    }

    /** Idles until the search list is (re)loaded: Room queries it off the main thread. */
    private void awaitSearchListAfter(List<Recipe> shown) {
        // Compares by reference: the wait ends as soon as the adapter holds a different list
        // object, even one with equal content. After 500 rounds of about 10 ms it gives up
        // silently.
        for (int i = 0; i < 500 && searchList() == shown; i++) {
            SystemClock.sleep(10);
            AppHost.idle();
        }
    }

    @Test
    public void searchNarrowsByNameAndHighlightsTheMatch() {
        AppHost.click(activity.findViewById(R.id.searchBarCard));
        SearchView searchView = activity.findViewById(R.id.searchView);
        // Opening search loads the full list asynchronously; the first comparison is against the
        // list held before loading.
        awaitSearchListAfter(searchList());
        assertEquals(9, AppHost.names(activity).size());
        // With submit false, the list still narrows as the query text changes.
        searchView.setQuery("soup", false);
        assertEquals(List.of("Red Lentil Soup", "Creamy Tomato Soup"), AppHost.names(activity));
        Spanned name = (Spanned) AppHost.find(activity, "Red Lentil Soup").getText();
        TextAppearanceSpan span = name.getSpans(0, name.length(), TextAppearanceSpan.class)[0];
        // In "Red Lentil Soup", "Red " and "Lentil " take 4 + 7 = 11 characters, so the match
        // "Soup" spans 11 to 15.
        assertEquals(11, name.getSpanStart(span));
        assertEquals(15, name.getSpanEnd(span));
        // The favorite tap saves the recipe; the list reloads and must stay narrowed.
        List<Recipe> shown = searchList();
        // The favorite button sits in the row two parents above the name's TextView.
        AppHost.click(((View) AppHost.find(activity, "Red Lentil Soup").getParent().getParent()).findViewById(R.id.favBtn));
        awaitSearchListAfter(shown);
        assertEquals(List.of("Red Lentil Soup", "Creamy Tomato Soup"), AppHost.names(activity));
        // Clearing the query restores all nine recipes.
        searchView.setQuery("", false);
        assertEquals(9, AppHost.names(activity).size());
    }

    @Test
    public void favoriteButtonSavesAndSays() {
        AppHost.click(AppHost.find(activity, "Soup "));
        TextView row = AppHost.find(activity, "Creamy Tomato Soup");
        AppHost.click(((View) row.getParent().getParent()).findViewById(R.id.favBtn));
        // The snackbar's text is found in the window like any other shown TextView.
        assertNotNull(AppHost.find(activity, "Added In Favorite List"));
        activity.<BottomNavigationView>findViewById(R.id.bottomNavigationView)
                .setSelectedItemId(R.id.favoriteFragment);
        AppHost.idle();
        assertEquals(List.of("Creamy Tomato Soup"), AppHost.names(activity));
    }

    @Test
    public void anOpenedRecipeHeadsRecentViews() {
        // A fresh install has no recent views, so the section is absent until a recipe is opened.
        assertNull(AppHost.find(activity, "Recent views"));
        AppHost.click(AppHost.find(activity, "Minestrone"));
        back();
        assertNotNull(AppHost.find(activity, "Recent views"));
        HomeFragment home = AppHost.screen(activity);
        List<String> recent = new ArrayList<>();
        // Only items of type RecipeHomeVerticalModel titled "Recent views" are read; their recipes
        // are gathered in list order.
        for (Object item : home.getItems()) {
            if (item instanceof RecipeHomeVerticalModel && ((RecipeHomeVerticalModel) item).getTitle().equals("Recent views")) {
                for (Recipe recipe : ((RecipeHomeVerticalModel) item).getRecentRecipes()) {
                    recent.add(recipe.name);
                }
            }
        }
        assertEquals(List.of("Minestrone"), recent);
    }
}
