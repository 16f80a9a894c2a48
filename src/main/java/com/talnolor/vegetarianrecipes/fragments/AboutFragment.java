/*
 * Builds the About screen: it inflates the layout, fills in the version text and app icon, and
 * wires the policy, rate and developer-page buttons to listeners that each receive this fragment.
 * The daily-notification switch starts from the "ShowDailyNotification" flag in the private
 * "MyPref" preferences. Its listener gets those same preferences and an editor for them. The view
 * cache is only emptied when the view is destroyed.
 */
package com.talnolor.vegetarianrecipes.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.talnolor.vegetarianrecipes.R;

import java.util.LinkedHashMap;

import app.listeners.DailyNotificationSwitchListener;
import app.listeners.DeveloperPageClickListener;
import app.listeners.PrivacyPolicyClickListener;
import app.listeners.RateAppClickListener;

public final class AboutFragment extends Fragment {
    public static final int defaultCode;
    public final LinkedHashMap viewCache;

    static {
        defaultCode = 0;
    }

    public AboutFragment() {
        viewCache = new LinkedHashMap<>();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        ((TextView) view.findViewById(R.id.appVersion)).setText("Version : " + "1.0");
        ((ImageView) view.findViewById(R.id.appIcon)).setImageResource(R.mipmap.ic_launcher);
        ((Button) view.findViewById(R.id.policyBtn)).setOnClickListener(new PrivacyPolicyClickListener(this));
        ((Button) view.findViewById(R.id.reviewBtn)).setOnClickListener(new RateAppClickListener(this));
        ((Button) view.findViewById(R.id.moreAppsBtn)).setOnClickListener(new DeveloperPageClickListener(this));
        // The activity is null when the fragment is not attached, and then no preferences can be
        // opened.
        Context context = this.getActivity();
        Boolean showDailyNotification = null;
        SharedPreferences preferences;
        if (context != null) {
            // "ShowDailyNotification" reads as false until it has been
            // written.
            preferences = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        } else {
            preferences = null;
        }

        // An editor exists only when preferences do; otherwise the listener receives null for
        // both.
        SharedPreferences.Editor editor = preferences != null ? preferences.edit() : null;
        SwitchMaterial dailySwitch = (SwitchMaterial) view.findViewById(R.id.dailyNotificationSwitch);
        if (preferences != null) {
            showDailyNotification = preferences.getBoolean("ShowDailyNotification", false);
        }

        // The stored state is applied before the listener is attached, so this initial setChecked
        // does not fire the listener or write anything back.
        dailySwitch.setChecked(showDailyNotification);
        ((SwitchMaterial) view.findViewById(R.id.dailyNotificationSwitch))
                .setOnCheckedChangeListener(new DailyNotificationSwitchListener(editor, this, preferences));
        return view;
    }
}
