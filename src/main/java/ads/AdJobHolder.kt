package ads

import android.app.Activity
import app.listener.InterstitialAdListener

/**
 * Interstitials by placement name, as the screens use them.
 */
abstract class AdJobHolder {
    abstract fun loadAd(screen: String)

    abstract fun isAdReady(screen: String): Boolean

    abstract fun showAd(activity: Activity, screen: String, listener: InterstitialAdListener)
}
