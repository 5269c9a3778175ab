package com.melviza.downloaderapp;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The settings, kept in the app's own preferences file where MainActivity and the downloaders read them.
 */

public class SettingsActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before addPreferencesFromResource so the switches write to the app's
        // named file.
        getPreferenceManager().setSharedPreferencesName(getString(R.string.pref_appname));
        addPreferencesFromResource(R.xml.settings);
    }
}
