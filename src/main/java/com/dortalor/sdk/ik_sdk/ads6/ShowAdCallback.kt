/*
 * Reacts to the lifecycle events of a shown open ad. Each handler logs an analytics event tagged
 * "open" with the event name and forwards outcomes to the caller's delegate. Blank network, screen
 * and script names are logged as empty strings. The shown, closed and show-failed events also
 * update the preloader's showing flag and release the cached handler held in ownerRef. Showing
 * sets the flag and starts a reload for the same screen; closing clears the flag and calls
 * onAdDismiss; a show failure clears the flag, launches a fallback show on the main thread and
 * reloads.
 */
package com.dortalor.sdk.ik_sdk.ads6

import android.app.Activity
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.analytics.AdEventTracker
import com.dortalor.sdk.ik_sdk.listener.AdEventListener2
import com.dortalor.sdk.ik_sdk.loader.AdCacheManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * ownerRef.element is read each time an event arrives, so a handler stored in it after
 * construction is still the one released.
 */
internal class ShowAdCallback(
    private val ownerRef: Ref.ObjectRef<*>,
    private val callback: AppOpenAdCallbackAdapter,
    private val activity: Activity,
) : AdEventListener2() {

    override fun onAdShowed(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        step: Int,
        adUUID: String,
    ) {
        val preloader = AdController.preloader
        // Marks an ad as on screen; onAdClosed and onAdShowFailed set it back to false.
        preloader.setShowing(true)
        AdController.dispatch("showAds") { readyLogMessage(screen) }
        // ownerRef.element may be null (then nothing is released); the handler is released on shown,
        // dismissed and show-failed.
        AdCacheManager.release(ownerRef.element)
        // Passes the step number reported for this show on to the caller's delegate.
        callback.delegate.onAdStep(step)
        AdEventTracker.logAdShow(
            "open",
            "showed",
            screen.takeIf { it.isNotBlank() } ?: "",
            "ad_network" to (adNetworkName.takeIf { it.isNotBlank() } ?: ""),
            "script_name" to (scriptName.takeIf { it.isNotBlank() } ?: ""),
            "ad_custom_id" to adUUID,
            "recall_ad" to "no",
        )
        // Starts loading the next ad for the same screen as soon as this one shows; the empty
        // listener drops the load result.
        preloader.reloadAd(screen, EmptyAdListener())
    }

    /**
     * Only logs and dispatches; the showing flag and the cached handler are left as they are.
     */
    override fun onAdImpression(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String,
    ) {
        AdController.preloader
        AdEventTracker.logAdShow(
            "open",
            "impression",
            screen.takeIf { it.isNotBlank() } ?: "",
            "ad_network" to (adNetworkName.takeIf { it.isNotBlank() } ?: ""),
            "script_name" to (scriptName.takeIf { it.isNotBlank() } ?: ""),
            "ad_custom_id" to adUUID,
            "recall_ad" to "no",
        )
        AdController.dispatch("showAds") { impressionLogMessage(screen) }
    }

    /**
     * Logs a click with the same fields as the shown and impression events and changes no state.
     */
    fun onClicked(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
        AdController.preloader
        AdEventTracker.logAdShow(
            "open",
            "clicked",
            screen.takeIf { it.isNotBlank() } ?: "",
            "ad_network" to (adNetworkName.takeIf { it.isNotBlank() } ?: ""),
            "script_name" to (scriptName.takeIf { it.isNotBlank() } ?: ""),
            "ad_custom_id" to adUUID,
            "recall_ad" to "no",
        )
    }

    /**
     * The flag is cleared and the handler released before onAdDismiss is called, so both are
     * already settled when the delegate runs.
     */
    override fun onAdClosed(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String,
    ) {
        // Clear showing flag
        AdController.preloader.setShowing(false)
        AdCacheManager.release(ownerRef.element)
        // Post-show analytics
        AdEventTracker.logAdShow(
            "open",
            "closed",
            screen.takeIf { it.isNotBlank() } ?: "",
            "ad_network" to (adNetworkName.takeIf { it.isNotBlank() } ?: ""),
            "script_name" to (scriptName.takeIf { it.isNotBlank() } ?: ""),
            "ad_custom_id" to adUUID,
            "recall_ad" to "no",
        )
        // Notify caller
        callback.delegate.onAdDismiss()
        // Dispatch event
        AdController.dispatch("showAds") { dismissedLogMessage(screen) }
        // TODO AOA not call reloadAd
    }

    override fun onAdShowFailed(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        error: IKAdError,
    ) {
        val preloader = AdController.preloader
        preloader.setShowing(false)
        AdController.dispatch("showAds") { showFailedLogMessage(screen, error) }
        AdCacheManager.release(ownerRef.element)
        // No ad id is passed to this handler, so the log carries error_code in place of
        // ad_custom_id and recall_ad.
        AdEventTracker.logAdShow(
            "open",
            "show_failed",
            screen.takeIf { it.isNotBlank() } ?: "",
            "ad_network" to (adNetworkName.takeIf { it.isNotBlank() } ?: ""),
            "script_name" to (scriptName.takeIf { it.isNotBlank() } ?: ""),
            "error_code" to error.code.toString(),
        )
        // Start the fallback show flow on the main thread
        preloader.adsScope.launch(
            Dispatchers.Main,
            block = showAdSuspendLambda(activity, error, callback),
        )
        // Logged right after launch returns; the fallback coroutine is dispatched to the main
        // thread, so this message may come before the fallback starts.
        AdController.dispatch("showAds") { showCustomLogMessage(screen) }
        // Starts a fresh load for the same screen and ignores its result, as onAdShowed does.
        preloader.reloadAd(screen, EmptyAdLoadListener())
    }

    /**
     * Message builders for AdController.dispatch; they are called inside lambdas, so each string
     * is only built when its lambda runs.
     */
    companion object {
        private fun showFailedLogMessage(s: String, e: IKAdError): String =
            "$s, onAdShowFailed $e"

        private fun showCustomLogMessage(s: String) =
            "$s, onAdShowFailed start showCustom"

        private fun readyLogMessage(s: String) =
            "$s, onAdReady"

        private fun impressionLogMessage(s: String) =
            "$s, onAdImpression"

        private fun dismissedLogMessage(s: String) =
            "$s, onAdDismissed"
    }
}
