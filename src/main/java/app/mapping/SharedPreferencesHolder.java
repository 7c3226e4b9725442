package app.mapping;

import android.content.SharedPreferences;

public final class SharedPreferencesHolder {

    public static final SharedPreferencesHolder instance = new SharedPreferencesHolder();
    /**
     * Volatile, so a value assigned on one thread is visible to readers on other threads.
     */
    public static volatile SharedPreferences preferences;
}
