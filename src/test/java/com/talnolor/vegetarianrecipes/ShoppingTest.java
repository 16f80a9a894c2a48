/*
 * Robolectric tests of the shopping-list tab. Each test first puts ingredients on the list through
 * the recipe repository's async tasks. It then opens the tab and waits until the
 * ShoppingFragment's adapter holds the expected number of items, and only then reads rows, the
 * empty layout or the removal dialog. put must finish its writes before openShopping reads them,
 * and openShopping also waits for other work queued on AsyncTask's serial executor. JUnit makes a
 * new instance for each test, so each test gets its own activity from AppHost.start().
 */
package com.talnolor.vegetarianrecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;
import android.os.AsyncTask;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talnolor.vegetarianrecipes.activity.MainActivity;
import com.talnolor.vegetarianrecipes.fragments.ShoppingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.stream.Collectors;

import app.recipes.CategoryTable;
import app.recipes.RecipeRepository;
import dao.CategoryDao;

@RunWith(RobolectricTestRunner.class)
public class ShoppingTest {
    private final MainActivity activity = AppHost.start();

    @Test
    public void listsItemsByRecipeAndSectionOrShowsTheEmptyLayout() throws Exception {
        // With nothing put yet there are zero items, so the empty layout shows and the list is
        // gone.
        openShopping(0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyLayout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.shoppingRecyclerview).getVisibility());
        // Five items over three recipes (3 + 1 + 1) is the count openShopping waits for below; the
        // adapter counts ingredient items, not the header rows.
        put(7, false, 0, 1, 2);
        put(8, false, 2);
        put(9, false, 0);
        RecyclerView list = openShopping(5);
        assertEquals(View.GONE, activity.findViewById(R.id.emptyLayout).getVisibility());
        // A recipe's header once, a section's title once even where the next recipe's section has its name.
        assertEquals("Greek Salad|Salad Recipes|For the dressing|3 tbsp olive oil|1 tbsp red wine vinegar|"
                + "For the salad|2 tomatoes, cut in wedges|Quinoa Chickpea Salad|Salad Recipes|For the salad|1 cup cooked quinoa|"
                + "Caprese Salad|Salad Recipes|2 large tomatoes, sliced|", AppHost.texts(list));
    }

    @Test
    public void tappingARowChecksItAndTheCheckIsSaved() throws Exception {
        put(7, false, 0, 1);
        row(openShopping(2), 1).performClick();
        assertChecked(row(activity.findViewById(R.id.shoppingRecyclerview), 1));
        // Reopening rebuilds the list after queued writes are done, so row 1 stays checked only if
        // the check was stored, not just drawn.
        RecyclerView list = openShopping(2);
        assertChecked(row(list, 1));
        assertFalse(((CheckBox) row(list, 0).findViewById(R.id.checkBox)).isChecked());
    }

    @Test
    public void theDialogRemovesARecipesCheckedItemsOrAllOfThem() throws Exception {
        // Two recipes each get one checked and one unchecked item, four in all.
        put(3, true, 0);
        put(3, false, 1);
        put(9, true, 0);
        put(9, false, 1);
        row(openShopping(4), 0).findViewById(R.id.favBtn).performClick();
        // Removes only the checked item of row 0's recipe, taking 4 items to 3; the other recipe's
        // checked item stays.
        choose("Remove Checked Item");
        assertEquals(List.of("1 ripe banana, mashed", "2 large tomatoes, sliced", "125 g fresh mozzarella"), shown(3));
        row(activity.findViewById(R.id.shoppingRecyclerview), 0).findViewById(R.id.favBtn).performClick();
        // Removes the rest of that recipe, its one unchecked item, leaving 2.
        choose("Remove All");
        assertEquals(List.of("2 large tomatoes, sliced", "125 g fresh mozzarella"), shown(2));
    }

    /** Puts these ingredients of a recipe on the list, as a tap in its details does. */
    private void put(int recipeId, boolean checked, int... indexes) throws Exception {
        CategoryDao dao = new RecipeRepository(activity.getApplication()).categoryDao;
        // get() blocks until the query is done; indexes are positions in this recipe's ingredient
        // list, so an index past its end throws IndexOutOfBoundsException.
        List<CategoryTable> ingredients = (List<CategoryTable>) new RecipeRepository.GetRecipeCategoryAsync(dao, recipeId).execute().get();
        for (int index : indexes) {
            ingredients.get(index).inGroceryList = true;
            ingredients.get(index).checked = checked;
            new RecipeRepository.SaveMealAsync(dao).execute(ingredients.get(index)).get();
        }
    }

    /** Opens the Shopping tab (from home), once the app's pending writes are done, and waits for its count items. */
    private RecyclerView openShopping(int count) throws Exception {
        // SERIAL_EXECUTOR runs one task at a time in the order given, so once this empty task has
        // run, every task queued before it has finished.
        FutureTask<Void> written = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(written);
        written.get();
        BottomNavigationView tabs = activity.findViewById(R.id.bottomNavigationView);
        // Selecting home first makes shopping a change of tab rather than a reselection, even when
        // shopping was already the current tab.
        tabs.setSelectedItemId(R.id.homeFragment);
        tabs.setSelectedItemId(R.id.shoppingFragment);
        ShoppingFragment shopping = AppHost.screen(activity);
        // Count 0 expects the list gone; any other count expects it visible.
        AppHost.idleUntil(() -> shopping.shoppingAdapter.getItemCount() == count
                && activity.findViewById(R.id.shoppingRecyclerview).getVisibility() == (count > 0 ? View.VISIBLE : View.GONE));
        return activity.findViewById(R.id.shoppingRecyclerview);
    }

    private static View row(RecyclerView list, int position) {
        AppHost.texts(list); // lays it out
        // getChildAt counts attached child views, so position must be one of the rows laid out;
        // past them it returns null.
        return list.getChildAt(position);
    }

    private static void assertChecked(View row) {
        assertTrue(((CheckBox) row.findViewById(R.id.checkBox)).isChecked());
        assertTrue((((TextView) row.findViewById(R.id.ingredientText)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
    }

    private void choose(String option) {
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < options.getCount(); i++) {
            if (options.getItemAtPosition(i).equals(option)) {
                // Clicks with no view, passing i as both position and id; an option that is not in
                // the list clicks nothing and leaves the list as it was.
                options.performItemClick(null, i, i);
            }
        }
    }

    /** Waits for the list to follow to count items and returns their texts. */
    private List<String> shown(int count) {
        ShoppingFragment shopping = AppHost.screen(activity);
        AppHost.idleUntil(() -> shopping.shoppingAdapter.getItemCount() == count);
        return shopping.shoppingAdapter.ingredients.stream().map(item -> item.text).collect(Collectors.toList());
    }
}
