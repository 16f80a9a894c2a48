/*
 * Opens the app's store listing with an ACTION_VIEW intent started from the About fragment. The
 * link is a fixed string rather than a resource.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.talnolor.vegetarianrecipes.fragments.AboutFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RateAppClickListener implements View.OnClickListener {
    public final AboutFragment fragment;

    public RateAppClickListener(AboutFragment aboutFragment) {
        this.fragment = aboutFragment;
    }

    @Override
    public final void onClick(View view) {
        int defaultCode = AboutFragment.defaultCode;
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        // startActivity throws ActivityNotFoundException if no installed app handles the link.
        this.fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=YOUR_APP_ID")));
    }
}
