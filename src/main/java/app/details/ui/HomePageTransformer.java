package app.details.ui;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Shifts each page of the home pager so the neighbouring pages peek in at the sides. Offset and
 * margin are in pixels.
 */
public final class HomePageTransformer implements ViewPager2.PageTransformer {
    public final int offset;
    public final int pageMargin;
    public final HomeAdapter.PagerViewHolder holder;
    public HomePageTransformer(int offset, int pageMargin, HomeAdapter.PagerViewHolder holder) {
        this.offset = offset;
        this.pageMargin = pageMargin;
        this.holder = holder;
    }

    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(-(2 * offset + pageMargin) * position);
    }
}
