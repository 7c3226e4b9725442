package com.bumptech.glide

import android.app.Activity
import android.media.RingtoneManager
import com.moloco.sdk.internal.publisher.h_2

/**
 * The song sheets' "set as ringtone" helper (the app's own code, kept under the name its callers
 * use): makes the song at [path] the phone's default ringtone, then tells [onResult] whether it
 * was set. Callers check Settings.System.canWrite first.
 */
object d_2 {
    @JvmStatic
    fun v0(activity: Activity, path: String, onResult: (Boolean) -> Unit) {
        val uri = h_2.mediaUri(activity, path)
        if (uri != null) {
            RingtoneManager.setActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE, uri)
        }
        onResult(uri != null)
    }
}
