/*
 * Tells the banner's ad view, if one exists, to update its install-click UI with false.
 */
package io.tormera.sdk

import app.ads4.BannerAdController

internal fun runNetworkMonitor(roller: BannerAdController) {
    roller.adView?.onInstallClickUpdateUI(false)
}
