/*
 * Static wrappers around framework calls that exist only from Android 13 (API level 33). They
 * cover typed Parcelable reads from an Intent or Bundle, PackageManager flag objects with no bits
 * set, and back-callback registration on an OnBackInvokedDispatcher. Callers may invoke them only
 * on such devices, because the referenced methods are absent on older platforms.
 */
package app.folder;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Messenger;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import backpress.BackPressCallback;

import com.dortalor.global.domain.model.FolderWithSongCount;
import com.dortalor.global.domain.model.PlaylistWithSongCount;

public abstract class BackInvokeCompat {
    /**
     * A flags value of 0 requests no optional fields, and the package and resolve flag helpers
     * below do the same.
     */
    public static PackageManager.ApplicationInfoFlags applicationInfoFlags() {
        return PackageManager.ApplicationInfoFlags.of(0L);
    }

    public static Object clientCallbackMessenger(Intent intent) {
        // Returns null when the extra is missing, as the typed getter does for an absent key.
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    public static Object folderWithSongCount(Bundle bundle) {
        return bundle.getParcelable("FOLDER_WITH_SONG_COUNT", FolderWithSongCount.class);
    }

    public static Object playlistWithSongCount(Bundle bundle) {
        return bundle.getParcelable("PLAYLIST_OPTION", PlaylistWithSongCount.class);
    }

    public static void registerActivityCallback(OnBackInvokedDispatcher dispatcher, com.fyber.inneractive.sdk.activities.b_2 callback) {
        // Priority 0 is the dispatcher's default priority, so a callback registered at overlay
        // priority takes precedence over this one.
        dispatcher.registerOnBackInvokedCallback(0, callback);
    }

    public static void registerBackCallbackDefault(OnBackInvokedDispatcher dispatcher, com.fyber.inneractive.sdk.web.t_2 callback) {
        dispatcher.registerOnBackInvokedCallback(0, callback);
    }

    public static void registerBackCallbackOverlay(OnBackInvokedDispatcher dispatcher, BackPressCallback callback) {
        // 1000000 is the dispatcher's overlay priority, which outranks callbacks registered at the
        // default priority 0.
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }

    public static void registerCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(0, callback);
    }

    public static void registerOverlayCallback(OnBackInvokedDispatcher dispatcher, BackPressCallback callback) {
        dispatcher.registerOnBackInvokedCallback(0, callback);
    }

    public static PackageManager.PackageInfoFlags packageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(0L);
    }

    public static PackageManager.ResolveInfoFlags resolveInfoFlags() {
        return PackageManager.ResolveInfoFlags.of(0L);
    }

    public static OnBackInvokedCallback toCallback(Object callback) {
        // Unchecked cast that throws ClassCastException if the object is not an
        // OnBackInvokedCallback; null passes through.
        return (OnBackInvokedCallback) callback;
    }
}
