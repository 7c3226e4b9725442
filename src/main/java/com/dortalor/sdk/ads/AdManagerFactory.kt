package com.dortalor.sdk.ads

/** The house ads' full-screen loader that the public ad classes load and show through: one for the process. */
object AdManagerFactory {
    private val adManager = FullScreenAdShower()

    fun getAdManager(): FullScreenAdShower = adManager
}
