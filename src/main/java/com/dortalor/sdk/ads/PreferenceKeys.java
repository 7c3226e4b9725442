/*
 * Declares the DataStore preferences key, named key_base_url, under which a base URL string is
 * stored; it is created once when the class loads.
 */
package com.dortalor.sdk.ads;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class PreferenceKeys {
    public static final Preferences.Key<String> baseUrlKey;

    static {
        Preferences.Key<String> kStringKey;
        kStringKey = PreferencesKeys.stringKey("key_base_url");
        baseUrlKey = kStringKey;
    }
}
