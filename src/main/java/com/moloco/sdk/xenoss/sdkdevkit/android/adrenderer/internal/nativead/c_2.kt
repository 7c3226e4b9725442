package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import ads.AdJobHolder
import app.ads.callback.InterstitialAdCallback
import app.listener.RetryTask
import app.loading.LoadingDialogFragment
import app.ads.callback.WidgetAdShowListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Screen-side helpers for the ads (banner into a widget, interstitial behind the loading dialog)
 * and the countdown text.
 */
object c_2 {

    /** Loads the banner of [screen] into [adView]; [onShown] runs once it shows, [onError] on failure. */
    @JvmStatic
    fun u0(adView: IkmWidgetAdView, screen: String, onShown: (() -> Unit)?, onError: (IKAdError) -> Unit) {
        adView.loadAd(screen, WidgetAdShowListener(onError, adView, onShown))
    }

    /**
     * Shows the interstitial of [screen] from [fragment]: with no ad ready [onFail] runs at once;
     * else the loading dialog shows for a moment, then the ad, and [onResult] gets true after it is
     * dismissed ([onFail] runs if the show fails). The next ad of [screen] is loaded either way.
     */
    @JvmStatic
    fun v0(holder: AdJobHolder, fragment: Fragment, screen: String, onFail: () -> Unit, onResult: (Boolean) -> Unit) {
        val activity = fragment.activity
        if (activity == null || !fragment.isAdded || !holder.isAdReady(screen)) {
            holder.loadAd(screen)
            onFail()
            return
        }
        val dialog = LoadingDialogFragment()
        dialog.show(fragment.childFragmentManager, null)
        val delay = object : RetryTask() {
            override fun execute() {
                dialog.safeDismiss()
                val callback = InterstitialAdCallback(AtomicBoolean(false), onResult, screen, true, onFail)
                if (fragment.isAdded) holder.showAd(activity, screen, callback) else onFail()
            }
        }
        Handler(Looper.getMainLooper()).postDelayed({ delay.execute() }, delay.delayMillis)
    }

    /** [seconds] as m:ss, or h:mm:ss from one hour on. */
    @JvmStatic
    fun z0(seconds: Long): String {
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        return if (h > 0) String.format(Locale.US, "%d:%02d:%02d", h, m, s)
        else String.format(Locale.US, "%02d:%02d", m, s)
    }

    /** The Kotlin class of [type], resolved when an SDK class is first loaded (its log tag). */
    @JvmStatic
    fun l(type: Class<*>): kotlin.reflect.KClass<*> = type.kotlin
}
