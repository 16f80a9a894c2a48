/*
 * Opens the developer's store page by starting an ACTION_VIEW intent from the About fragment. The
 * system picks the app that handles the link.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.talnolor.vegetarianrecipes.fragments.AboutFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DeveloperPageClickListener implements View.OnClickListener {
    public final AboutFragment fragment;

    public DeveloperPageClickListener(AboutFragment aboutFragment) {
        this.fragment = aboutFragment;
    }

    @Override
    public final void onClick(View view) {
        int defaultCode = AboutFragment.defaultCode;
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        // startActivity throws ActivityNotFoundException if no installed app can open the link,
        // and it fails if the fragment is detached.
        this.fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en_US")));
    }
}
