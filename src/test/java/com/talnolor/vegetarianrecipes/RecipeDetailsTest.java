/*
 * Tests the recipe details screen, opened by navigating straight to it with a recipe id; recipe 7
 * is the sample's Greek Salad. open and details idle, then run AppHost.texts over the list, so
 * every nested row list is laid out before a row is looked up by its rvLabel title. Snackbar
 * messages are read from the newest child of the content view. A new repository over the app's
 * application reads the same database the screen writes.
 */
package com.talnolor.vegetarianrecipes;

import static com.google.android.material.R.id.snackbar_action;
import static com.google.android.material.R.id.snackbar_text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talnolor.vegetarianrecipes.activity.MainActivity;
import com.talnolor.vegetarianrecipes.fragments.ShoppingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

import app.recipes.RecipeRepository;
import model.Recipe;

@RunWith(RobolectricTestRunner.class)
public class RecipeDetailsTest {
    private final MainActivity activity = AppHost.start();

    @Test
    public void showsEverySectionOfTheRecipe() {
        RecyclerView list = open(7);
        // Every non-empty shown text, in layout order, each followed by "|": header, times and
        // servings, nutrition values, ingredients with their group headings, instructions, tags
        // and the similar and same-type rows.
        assertEquals("Home|Greek Salad|Salad Recipes|15 mins|4|1 plate|213.0|9.8|2.9|6.8|17.6|Add to my recipes|"
                + "Ingredients|For the dressing|3 tbsp olive oil|1 tbsp red wine vinegar|For the salad|2 tomatoes, cut in wedges|"
                + "1 cucumber, sliced|100 g feta|Similar Ingredients|Instructions|Preparation|Whisk the oil and vinegar together.|"
                + "Combine the vegetables and feta, then pour over the dressing.|# Tags|More|# GLUTEN FREE|# QUICK|Salad Recipes|More|"
                + "Caprese Salad|302.0 Kcal|Overnight Oats with Berries|321.0 Kcal|Spinach and Feta Omelette|289.0 Kcal|"
                + "Red Lentil Soup|274.0 Kcal|Greek Salad|213.0 Kcal|", AppHost.texts(list));
        // The similar recipes show images only.
        assertEquals(List.of(8, 9, 7), ids(row(list, "Similar Ingredients")));
        ((View) row(list, "Salad Recipes").getParent()).findViewById(R.id.btnMore).performClick();
        assertEquals("Salad Recipes", AppHost.screen(activity).requireArguments().getString("recipeType"));
    }

    @Test
    public void openingCountsTheEntryAndBackLeaves() {
        open(7);
        activity.getOnBackPressedDispatcher().onBackPressed();
        AppHost.idle();
        assertEquals(R.id.homeFragment, AppHost.nav(activity).getCurrentDestination().getId());
        // Opening details twice brings the stored EntryCount to 2.
        open(2);
        assertEquals(2, activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getInt("EntryCount", 0));
        // An even count takes the interstitial's turn; the stand-in served none, so back still leaves.
        activity.getOnBackPressedDispatcher().onBackPressed();
        AppHost.idle();
        assertEquals(R.id.homeFragment, AppHost.nav(activity).getCurrentDestination().getId());
    }

    @Test
    public void tappingAnIngredientPutsItOnTheShoppingListAndTakesItOff() throws Exception {
        row(open(7), "Ingredients").getChildAt(4).performClick(); // 100 g feta
        assertEquals("Added To Grocery List", snackText());
        // The snackbar's action opens the shopping list screen.
        snackbar().findViewById(snackbar_action).performClick();
        ShoppingFragment shopping = AppHost.screen(activity);
        // The shopping list loads through Room off the main thread, so the test waits for the
        // first ingredient.
        AppHost.idleUntil(() -> !shopping.shoppingAdapter.ingredients.isEmpty());
        assertEquals("100 g feta", shopping.shoppingAdapter.ingredients.get(0).text);
        activity.getOnBackPressedDispatcher().onBackPressed();
        // After going back, details() lays the list out again before the row is looked up.
        row(details(), "Ingredients").getChildAt(4).performClick();
        assertEquals("Remove From Grocery List", snackText());
        // execute().get() blocks until the background query ends; an empty result means the tap
        // removed recipe 7's entry.
        assertEquals(0, ((List<?>) new RecipeRepository.GetRecipeEntryAsync(repository().categoryDao, 7).execute().get()).size());
    }

    @Test
    public void favoriteIsSaved() throws Exception {
        open(7).findViewById(R.id.favBtn).performClick();
        assertEquals("Added In Favorite List", snackText());
        // The tap stores favorite as 1 on the recipe row.
        assertEquals(1, repository().getRecipeById(7).favorite);
    }

    @Test
    public void theReminderCardsSwitchOpensTheReminderEditor() throws Exception {
        Recipe recipe = repository().getRecipeById(7);
        // The reminder type is stored before the screen opens, so the details screen is built with
        // it.
        recipe.reminderType = 1;
        repository().insertRecipe(recipe);
        open(7).findViewById(R.id.remindMeSwitch).performClick();
        AppHost.idle();
        assertEquals(R.id.createEditReminderFragment, AppHost.nav(activity).getCurrentDestination().getId());
        // The editor receives the same recipe id through its recipeID argument.
        assertEquals(7, AppHost.nav(activity).getCurrentBackStackEntry().getArguments().getInt("recipeID"));
    }

    @Test
    public void shareSendsTheRecipeThroughAChooserTitledWithItsType() {
        open(7).findViewById(R.id.shareBtn).performClick();
        // The share tap starts a chooser; the send intent is nested in its EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Salad Recipes", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The shared text starts with the recipe's fields, one per line; calories carry "Kcal"
        // with no space.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Recipe Name: Greek Salad\nReady In: 15 mins\nTotal Serving: 4\n"
                + "Serving Size: 1 plate\nCalories Per Serving: 213.0Kcal"));
    }

    private RecyclerView open(int recipeId) {
        Bundle args = new Bundle();
        args.putInt("recipeID", recipeId);
        // The notification path sets this flag to true instead.
        args.putBoolean("comeFromNotification", false);
        AppHost.nav(activity).navigate(R.id.recipeDetailsFragment, args);
        return details();
    }

    private RecyclerView details() {
        AppHost.idle();
        RecyclerView list = activity.findViewById(R.id.detailsRecyclerView);
        // The returned text is discarded; the call is made for its layout of every nested list.
        AppHost.texts(list);
        return list;
    }

    private RecipeRepository repository() {
        return new RecipeRepository(activity.getApplication());
    }

    private View snackbar() {
        AppHost.idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // A snackbar is added as the last child of the content view, so the latest one is found
        // here.
        return content.getChildAt(content.getChildCount() - 1); // the newest
    }

    private String snackText() {
        return ((TextView) snackbar().findViewById(snackbar_text)).getText().toString();
    }

    private static RecyclerView row(RecyclerView list, String label) {
        // Only rows already laid out are searched, so the list must have gone through details()
        // first; a missing row fails with its label.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.rvLabel);
            if (title != null && title.getText().toString().equals(label)) {
                return list.getChildAt(i).findViewById(R.id.rvHorizontal);
            }
        }
        throw new AssertionError("no row " + label);
    }

    private static List<Integer> ids(RecyclerView row) {
        // Returns the row's current list ids in display order.
        return ((ListAdapter<Recipe, ?>) row.getAdapter()).getCurrentList().stream().map(recipe -> recipe.id).collect(Collectors.toList());
    }
}
