package com.dortalor.sdk.ik_sdk.startup

/** Whether the device can reach the network now, for the splash's checks. */
class ConnectivityCheckAction {
    suspend operator fun invoke(): Boolean = PremiumChecker.isNetworkAvailable()
}
