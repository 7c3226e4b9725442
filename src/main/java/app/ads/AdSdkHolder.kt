package app.ads

import com.dortalor.sdk.ik_sdk.bootstrap.AdController

/**
 * The app's handle on the ad SDK. [controller] and [adController] are one controller under the two
 * names its callers use.
 */
object AdSdkHolder {
    @JvmField
    val lock = Any()

    val controller: AdController by lazy { AdController() }

    val adController: AdController
        get() = controller

    fun preloadBannerAd(screen: String) = controller.preloadBanner(screen)

    fun preloadBanner(screen: String) = controller.preloadBanner(screen)

    fun showLogSdk(tag: String, message: () -> Any?) = controller.showLogSdk(tag, message)
}
