package core

import android.content.Context
import android.provider.Settings
import com.google.android.gms.ads.identifier.AdvertisingIdClient

/**
 * The device's ids that Tormera's trackers put into their tracking URLs: the advertising id
 * (empty when Play services gives none) and the Android id.
 */
internal class RequestInterceptor(context: Context) {
    class DeviceId(private val read: () -> String?) {
        fun getDeviceId(): String = runCatching { read() }.getOrNull() ?: ""
    }

    // Play services rejects the advertising id lookup on the main thread; the trackers read it on
    // their dispatcher.
    val advertisingId = DeviceId { AdvertisingIdClient.getAdvertisingIdInfo(context).id }
    val androidId = DeviceId { Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) }
}
