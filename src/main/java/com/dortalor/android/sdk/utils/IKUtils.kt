package com.dortalor.android.sdk.utils

import com.dortalor.sdk.ik_sdk.bootstrap.AppContextProvider
import com.dortalor.sdk.ik_sdk.startup.NetworkCountryReader
import com.dortalor.sdk.ik_sdk.startup.SimCountryReader

object IKUtils {
    /**
     * A device counts as Chinese when its SIM country, or else its network country, is China
     * ("cn"). Without the app's context or a readable country it does not.
     */
    suspend fun isChineseDevice(): Boolean {
        val context = AppContextProvider.getContext() ?: return false
        val country = SimCountryReader.read(context)?.takeIf { it.isNotBlank() }
            ?: NetworkCountryReader.read(context)
        return country.equals("cn", ignoreCase = true)
    }
}
