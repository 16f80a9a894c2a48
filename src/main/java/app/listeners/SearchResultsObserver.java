package app.listeners;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.Observer;

import app.details.ui.SearchAdapter;

import com.talnolor.vegetarianrecipes.fragments.SearchFragment;

import java.util.List;

/**
 * Fills the search adapter with the loaded recipes and hooks up the query listener.
 */
public final class SearchResultsObserver implements Observer {
    public final SearchAdapter adapter;
    public final SearchFragment fragment;
    public final SearchView searchView;

    public SearchResultsObserver(SearchAdapter adapter, SearchFragment fragment, SearchView searchView) {
        this.adapter = adapter;
        this.fragment = fragment;
        this.searchView = searchView;
    }

    @Override
    public final void onChanged(Object object) {
        List list = (List) object;
        adapter.recipes = list;
        adapter.notifyDataSetChanged();
        searchView.setQueryHint("Search....");
        // A new query listener is built over each emitted list and replaces the previous one, so
        // it always holds the latest data.
        SearchQueryTextListener queryListener = new SearchQueryTextListener(list, adapter);
        searchView.setOnQueryTextListener(queryListener);
        // A list refreshed while a query stands (e.g. after a favorite tap) is narrowed by it again.
        queryListener.onQueryTextChange(searchView.getQuery().toString());
    }
}
