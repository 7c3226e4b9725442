package app.mapping;

import android.content.Context;
import android.content.SharedPreferences;

import com.dortalor.sdk.ik_sdk.prefs.PrefsStore;

public final class SharedPreferencesHolder {

    public static final SharedPreferencesHolder instance = new SharedPreferencesHolder();
    /**
     * Volatile, so a value assigned on one thread is visible to readers on other threads.
     */
    public static volatile SharedPreferences preferences;

    /** The SDK's preferences (PrefsStore's file), opened from {@code context} when none are held yet. */
    public static SharedPreferences getPreferences(Context context) {
        if (preferences == null) {
            PrefsStore.INSTANCE.init(context);
            preferences = PrefsStore.INSTANCE.getPreferences();
        }
        return preferences;
    }
}
