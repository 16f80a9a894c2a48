/*
 * Provides a RecyclerView row that shows one AdMob native ad inside a FrameLayout container found
 * under the row's root. The constructor finds that container once and keeps it. Each call to
 * populateAdView then inflates a fresh NativeAdView from the given layout and wires its asset
 * views. It fills or hides each asset according to the ad's fields, registers the ad, and replaces
 * the container's contents with the new view.
 */
package app.details.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.talnolor.vegetarianrecipes.R

class NativeAdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val binding: FrameLayout
    init {
        // The ad container sits inside one of the root's direct children
        val adLayoutView = if (view is ViewGroup) {
            // Only the root's direct children and their subtrees are searched, not the root
            // itself, and the first child that yields a match wins.
            view.children.firstNotNullOfOrNull { child ->
                child.findViewById<View>(R.id.adLayout)
            }
        } else {
            null
        }
        // A missing container fails here with the resource name in the message, rather than
        // failing later at the first bind.
        val adLayout = adLayoutView as FrameLayout? ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(R.id.adLayout)
            )
        )
        // The cast requires the root to be a ConstraintLayout, but the stored value is the found
        // ad container, not the root.
        binding = (view as ConstraintLayout).let { adLayout }
    }
    fun populateAdView(
        context: Context,
        layout: Int,
        nativeAd: NativeAd
    ) {

        val inflater = LayoutInflater.from(context);
        // Inflating with no parent gives a detached view for each bind, ready to be added to the
        // container below.
        val adView = inflater.inflate(layout, null) as NativeAdView

        adView.mediaView = adView.findViewById(R.id.ad_media)
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.priceView = adView.findViewById(R.id.ad_price)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        adView.storeView = adView.findViewById(R.id.ad_store)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)
        (adView.headlineView as TextView).text = nativeAd.headline
        // This requires the ad to carry media content, since the non-null assertion throws
        // otherwise.
        adView.mediaView?.setMediaContent(nativeAd.mediaContent!!)
        // An INVISIBLE view keeps its layout space, so hiding a missing asset does not shift the
        // surrounding views.
        if (nativeAd.body == null) {
            adView.bodyView?.visibility = INVISIBLE
        } else {
            adView.bodyView?.visibility = VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            adView.callToActionView!!.visibility = INVISIBLE
        } else {
            adView.callToActionView!!.visibility = VISIBLE
            (adView.callToActionView as Button).text = nativeAd.callToAction
        }

        // Unlike the other assets, a missing icon uses GONE, so it gives up its space in the
        // layout.
        if (nativeAd.icon == null) {
            adView.iconView?.visibility = GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(
                nativeAd.icon?.drawable
            )

            adView.iconView?.visibility = VISIBLE
        }

        if (nativeAd.advertiser == null) {
            adView.advertiserView?.visibility = INVISIBLE
        } else {
            (adView.advertiserView as TextView).text = nativeAd.advertiser
            adView.advertiserView?.visibility = VISIBLE
        }

        if (nativeAd.price == null) {
            adView.priceView?.visibility = INVISIBLE
        } else {
            (adView.priceView as TextView).text = nativeAd.price
            adView.priceView?.visibility = VISIBLE
        }

        if (nativeAd.starRating == null) {
            adView.starRatingView?.visibility = INVISIBLE
        } else {
            (adView.starRatingView as RatingBar).rating =
                nativeAd.starRating!!.toFloat()
            adView.starRatingView?.visibility = VISIBLE
        }

        if (nativeAd.store == null) {
            adView.storeView?.visibility = INVISIBLE
        } else {
            (adView.storeView as TextView).text = nativeAd.store
            adView.storeView?.visibility = VISIBLE
        }

        // The asset views are all assigned before this call, so the ad is registered against the
        // final view hierarchy.
        adView.setNativeAd(nativeAd)

        // Clearing first keeps a recycled holder from stacking an earlier ad view under the new
        // one.
        binding.removeAllViews()
        binding.addView(adView)
    }
}
