package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.talnolor.vegetarianrecipes.fragments.AboutFragment;

import v7.f_2;

public final class DeveloperPageClickListener implements View.OnClickListener {
    public final AboutFragment fragment;

    public DeveloperPageClickListener(AboutFragment aboutFragment) {
        this.fragment = aboutFragment;
    }

    @Override
    public final void onClick(View view) {
        int defaultCode = AboutFragment.defaultCode;
        f_2.e(this.fragment, "this$0");
        this.fragment.t0(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en_US")));
    }
}
