package app.details.ui;

/**
 * Callbacks of the home and details screens' buttons. Every method does nothing by default, so
 * each screen overrides only the ones it uses.
 */
public interface MoreButtonListener {
    default void openSearch() {
    }

    default void openTagsResults() {
    }

    default void openSearchQuery(String search) {
    }

    default void onRecipeTypeClick(String type) {
    }

    default void onMoreButtonClick() {
    }

    default void onRecentRecipesUpdated() {
    }
}
