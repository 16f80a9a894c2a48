/*
 * Opens the privacy policy link held in the privacy_policy_link string resource by starting an
 * ACTION_VIEW intent from the About fragment.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.talnolor.vegetarianrecipes.R;
import com.talnolor.vegetarianrecipes.fragments.AboutFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final AboutFragment fragment;

    public PrivacyPolicyClickListener(AboutFragment aboutFragment) {
        this.fragment = aboutFragment;
    }

    @Override
    public final void onClick(View view) {
        int defaultCode = AboutFragment.defaultCode;
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        // The link is read with getString on each click, so the current or localized resource
        // value is used. ActivityNotFoundException is thrown if no app can open it.
        this.fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.fragment.getString(R.string.privacy_policy_link))));
    }
}
