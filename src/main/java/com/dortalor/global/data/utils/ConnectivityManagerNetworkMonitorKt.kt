/*
 * Reads false when there is no active network, no capabilities for it, or no internet capability.
 */
package com.dortalor.global.data.utils

import android.net.ConnectivityManager
import android.net.NetworkCapabilities

internal fun ConnectivityManager.isCurrentlyConnected() = activeNetwork
    ?.let(::getNetworkCapabilities)
    ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    ?: false
