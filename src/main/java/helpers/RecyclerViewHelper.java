package helpers;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import java.util.List;

import model.ModelAd;

/** Fills a list adapter's items with native ad slots between the entries, and loads their ads. */
public final class RecyclerViewHelper {
    public static final String NATIVE_AD_UNIT = "native-ad-unit";

    private RecyclerViewHelper() {
    }

    /**
     * Replaces items with the entries, an ad slot (ModelAd) first after offset entries and then
     * after every interval entries; pendingItems gets the slots, whose ads are still to load.
     */
    public static void fillList(List<?> entries, List<Object> items, List<Object> pendingItems, int interval, int offset) {
        items.clear();
        pendingItems.clear();
        int sinceSlot = interval - offset;
        for (Object entry : entries) {
            if (sinceSlot == interval) {
                ModelAd slot = new ModelAd();
                items.add(slot);
                pendingItems.add(slot);
                sinceSlot = 0;
            }
            items.add(entry);
            sinceSlot++;
        }
    }

    /**
     * Loads the native ads of the slots in pendingItems one after another, from index on. A slot
     * whose ad loads is shown; one whose load fails stays empty.
     */
    public static void setUpPagination(Context context, boolean hasResumed, List<Object> pendingItems, int index,
                                       List<Object> items, RecyclerView.Adapter<?> adapter) {
        if (index >= pendingItems.size()) {
            return;
        }
        ModelAd slot = (ModelAd) pendingItems.get(index);
        AdLoader loader = new AdLoader.Builder(context, NATIVE_AD_UNIT)
                .forNativeAd(nativeAd -> {
                    slot.nativeAd = nativeAd;
                    adapter.notifyItemChanged(items.indexOf(slot));
                    setUpPagination(context, hasResumed, pendingItems, index + 1, items, adapter);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        Log.d("ContentValues", "Native ad not loaded: " + error.getMessage());
                        setUpPagination(context, hasResumed, pendingItems, index + 1, items, adapter);
                    }
                })
                .build();
        loader.loadAd(new AdRequest.Builder().build());
    }
}
