/*
 * Reads the ISO country code of the current mobile network from TelephonyManager. It returns null,
 * after printing the stack trace, if the lookup, the cast or the read throws.
 */
package com.dortalor.sdk.ik_sdk.startup

import android.content.Context
import android.telephony.TelephonyManager

internal object NetworkCountryReader {
        suspend fun read(context: Context): String? {
                return try {
                        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                        telephonyManager.networkCountryIso
                } catch (e: Exception) {
                        e.printStackTrace()
                        null
                }
        }
}
