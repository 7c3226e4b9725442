package app.ads

import com.dortalor.sdk.ik_sdk.bootstrap.AdController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The app's handle on the ad SDK. [controller] and [adController] are one controller under the two
 * names its callers use.
 */
object AdSdkHolder {
    @JvmField
    val lock = Any()

    /** The SDK's main-thread scope, for the work that touches the activity. */
    val mUiScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    val controller: AdController by lazy { AdController() }

    val adController: AdController
        get() = controller

    fun preloadBannerAd(screen: String) = controller.preloadBanner(screen)

    fun preloadBanner(screen: String) = controller.preloadBanner(screen)

    fun showLogSdk(tag: String, message: () -> Any?) = controller.showLogSdk(tag, message)
}
