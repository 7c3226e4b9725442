/*
 * Holds the process-wide state for a notification that opened the app, and picks a small-icon
 * resource for FCM notifications. setActive and reset change enabled, fromNotification and
 * notificationData together. setActive(false) also cancels any pending hideCallback on the main
 * handler. resolveIconResId tries these sources in order and returns the first usable one: the
 * message's "gcm.n.icon" as a drawable, then as a mipmap, the manifest's default notification icon
 * meta-data, the app icon, and finally a bundled fallback drawable.
 */
package com.dortalor.sdk.ik_sdk.startup

import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.AdaptiveIconDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.google.firebase.messaging.NotificationParams
import com.dortalor.android.sdk.core.fcm.IkmCoreFMService
import com.music.mp3.audio.musicplayer.R

object NotificationIcons {
    val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * 1 * 60 * 60 * 1000 = 3600000 ms.
     */
    val ONE_HOUR_MILLIS = 1 * 60 * 60 * 1000L
    /** Activity class, read in AppActivityLifecycle. */
    var activityClass: Class<*>? = null
    var enabled = false
    var fromNotification = false
    /**
     * The extras of the notification that opened the app (AppActivityLifecycle), held while that
     * open counts; the formats' backup loads take the notification's "nfx" unit while it is set.
     */
    var notificationData: Bundle? = null
    /**
     * System time in ms of the last notification open that logged analytics in
     * AppActivityLifecycle; it is compared against a 60000 ms window there.
     */
    var lastFirstAdTime = 0L

    val hideCallback = Runnable { reset() }

    /**
     * Turning this on does not set notificationData, so the caller sets it. Turning it off clears
     * the data and cancels any pending hideCallback.
     */
    fun setActive(active: Boolean) {
        if (!active) {
            mainHandler?.removeCallbacks(hideCallback)
            notificationData = null
        }
        enabled = active
        fromNotification = active
    }

    fun resolveIconResId(params: NotificationParams, appContext: IkmCoreFMService): Int {
        val sdkInt = Build.VERSION.SDK_INT
        return try {
            val resources = appContext.resources
            val packageName = appContext.packageName
            val gcmNotIcon = params.getString("gcm.n.icon")
            if (!gcmNotIcon.isNullOrBlank()) {
                // getIdentifier returns 0 when no resource has that name, so a 0 moves on to the
                // next source.
                val id = resources.getIdentifier(gcmNotIcon, "drawable", packageName)
                if (id != 0 && hasDrawable(resources, id)) return id
                val mipmapId = resources.getIdentifier(gcmNotIcon, "mipmap", packageName)
                if (mipmapId != 0 && hasDrawable(resources, mipmapId)) return mipmapId
            }
            val appInfo = runCatching {
                val pm = appContext.packageManager
                // On API 33 and above the flags are ApplicationInfoFlags of GET_META_DATA. Older levels pass
                // GET_META_DATA so that metaData is filled in.
                if (sdkInt >= 33) pm.getApplicationInfo(appContext.packageName, PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong()))
                else pm.getApplicationInfo(appContext.packageName, PackageManager.GET_META_DATA)
            }.getOrNull()
            // If the application info can't be read, an empty bundle is used, so getInt falls back
            // to 0 and the app icon is tried next.
            val meta = appInfo?.metaData ?: Bundle.EMPTY
            val fcmDefaultIcon = meta.getInt("com.google.firebase.messaging.default_notification_icon", 0)
            // The meta-data icon is used only if it is non-zero and passes hasDrawable; otherwise
            // the app icon is used if it is non-zero. The check on the next line then filters the
            // app icon through hasDrawable too.
            val fcmIconId = fcmDefaultIcon.takeIf { it != 0 && hasDrawable(resources, it) }
                ?: appInfo?.icon?.takeIf { it != 0 }
            if (fcmIconId != null && hasDrawable(resources, fcmIconId)) fcmIconId
            else R.drawable.baseline_notifications_24
        } catch (e: Throwable) {
            // Any failure while resolving, such as a resource lookup throwing, gives the bundled
            // fallback icon.
            R.drawable.baseline_notifications_24
        }
    }

    fun hasDrawable(resources: Resources, id: Int): Boolean {
        // Only on API 26 is the resource loaded, and there an adaptive icon or a missing id
        // returns false. On every other level any id is accepted without being loaded.
        if (Build.VERSION.SDK_INT == 26) {
            return try { resources.getDrawable(id, null) !is AdaptiveIconDrawable } catch (e: Resources.NotFoundException) { false }
        }
        return true
    }

    fun reset() {
        setActive(false)
        fromNotification = false
    }
}
