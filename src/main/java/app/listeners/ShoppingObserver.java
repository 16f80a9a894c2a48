/*
 * Refreshes the shopping list each time a new ingredient list is emitted. The list is handed to
 * the fragment's IngredientsAdapter, and the adapter's item count then decides whether the
 * recycler view or the empty-state layout is shown. Both widgets are looked up in the view passed
 * in.
 */
package app.listeners;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.details.ui.IngredientsAdapter;

import com.talnolor.vegetarianrecipes.R;
import com.talnolor.vegetarianrecipes.fragments.ShoppingFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ShoppingObserver implements Observer {
    public final ShoppingFragment fragment;
    public final View view;

    public ShoppingObserver(ShoppingFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        int defaultId = ShoppingFragment.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        IngredientsAdapter ingredientsAdapter = this.fragment.shoppingAdapter;
        // With a null adapter the list is dropped, and the checkNotNull below throws
        // NullPointerException.
        if (ingredientsAdapter != null) {
            Intrinsics.checkNotNullExpressionValue(list, "it");
            // The list is stored as given, without copying, and notifyDataSetChanged then redraws
            // every row.
            ingredientsAdapter.ingredients = list;
            ingredientsAdapter.notifyDataSetChanged();
        }
        IngredientsAdapter ingredientsAdapter2 = this.fragment.shoppingAdapter;
        Intrinsics.checkNotNull(ingredientsAdapter2);
        // Visibility follows the adapter's count. An empty list hides the recycler view and shows
        // emptyLayout, and one or more items do the reverse.
        if (ingredientsAdapter2.getItemCount() > 0) {
            ((RecyclerView) this.view.findViewById(R.id.shoppingRecyclerview)).setVisibility(View.VISIBLE);
            LinearLayout linearLayout = (LinearLayout) this.view.findViewById(R.id.emptyLayout);
            // A missing emptyLayout only skips that step. A missing recycler view would already
            // have thrown NullPointerException on the line above.
            if (linearLayout == null) {
                return;
            }
            linearLayout.setVisibility(View.GONE);
            return;
        }
        ((RecyclerView) this.view.findViewById(R.id.shoppingRecyclerview)).setVisibility(View.GONE);
        LinearLayout linearLayout2 = (LinearLayout) this.view.findViewById(R.id.emptyLayout);
        if (linearLayout2 == null) {
            return;
        }
        linearLayout2.setVisibility(View.VISIBLE);
    }
}
