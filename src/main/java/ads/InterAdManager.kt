/*
 * Each placement's interstitial is loaded, checked and shown by passing the screen name straight
 * to AdSdkHolder's shared controller; this class keeps no state of its own.
 */
package ads

import android.app.Activity
import app.ads.AdSdkHolder
import app.listener.InterstitialAdListener

/**
 * The app's interstitials, through the SDK's controller.
 */
class InterAdManager : AdJobHolder() {
    override fun loadAd(screen: String) = AdSdkHolder.controller.loadInter(screen)

    override fun isAdReady(screen: String): Boolean = AdSdkHolder.controller.isInterReady(screen)

    override fun showAd(activity: Activity, screen: String, listener: InterstitialAdListener) =
        AdSdkHolder.controller.showInter(activity, screen, listener)
}
