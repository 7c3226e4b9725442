/*
 * Runs one tick of the splash wait for a given elapsed time and ends the wait on the first
 * matching case: ads disallowed, no network, a ready first ad, or a timeout. The Ref holders are
 * shared with whoever drives the ticks. callbackRef holds a one-shot error callback and showRef
 * holds the job cancelled when the wait ends. flagRef and internetRef receive this tick's showing
 * state and readiness result. shownFlag lets finishSplash run at most once among all callers
 * sharing that flag.
 */
package com.dortalor.sdk.ik_sdk.bootstrap2

import android.app.Activity
import app.ads.AdSdkHolder
import app.listener.InterstitialAdListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto
import com.dortalor.sdk.ik_sdk.ads5.AdManager
import com.dortalor.sdk.ik_sdk.ads6.AdBootstrapper
import com.dortalor.sdk.ik_sdk.startup.ConnectivityCheckAction
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

/**
 * Per-tick check while the splash screen waits for the first ad: decides whether to
 * give up, finish the splash or keep waiting.
 */
internal class FirstOpenAppCheckCoroutine(
    private val callbackRef: Ref.ObjectRef<((IKAdError) -> Unit)?>,
    private val showRef: Ref.ObjectRef<Job?>,
    private val activity: Activity,
    private val callback: InterstitialAdListener,
    private val flagRef: Ref.BooleanRef,
    private val internetRef: Ref.BooleanRef,
    private val skipCheck: Boolean,
    private val shownFlag: AtomicBoolean,
    private val firstAdDto: IKSdkFirstAdDto?,
    private val timeoutMillis: Long,
) {
    suspend fun run(timePassed: Long) {
        // Connectivity is checked on the IO dispatcher, and the tick suspends until the result is
        // back.
        val networkValid = withContext(Dispatchers.IO) {
            ConnectivityCheckAction().invoke()
        }
        AdManager2.logShow("showSplashScreenAd") { logOnTick(timePassed) }

        // Ads not allowed or first ad disabled: stop with DISABLE_SHOW.
        if (!PremiumChecker.canShowAds() || AdSdkHolder.controller.disableFirstAd) {
            val instance = callbackRef.element
            instance?.invoke(IKAdError(IKSdkErrorCode.DISABLE_SHOW))
            // The reference is cleared after the call, so later ticks find null and the error
            // callback fires at most once.
            callbackRef.element = null
            AdManager2.logShow("showSplashScreenAd") { logCheck4DisableShow() }
            showRef.element?.cancel(null)
            return
        }

        // Network invalid: finish the splash right away.
        if (!networkValid) {
            val instance = callbackRef.element
            instance?.invoke(IKAdError(IKSdkErrorCode.NETWORK_AD_NOT_VALID_TO_LOAD))
            callbackRef.element = null
            AdManager2.logShow("showSplashScreenAd") { logCheck5InternetCheck() }
            // Only finishSplash is guarded by the flag. The callback and the job cancellation
            // still run even if another path finished the splash first.
            if (shownFlag.compareAndSet(false, true)) {
                AdManager2.finishSplash(activity, callback, false)
            }
            showRef.element?.cancel(null)
            return
        }

        // Records whether an ad of the configured first-ad kind is showing: the interstitial
        // manager unless the type is "open", else the app-open bootstrapper.
        flagRef.element = if (AdSdkHolder.controller.firstAdsType != "open") {
            AdManager.isShowing
        } else {
            AdBootstrapper.isShowing
        }
        // While an ad is showing, both arguments are false. Otherwise the first argument is false
        // only when skipCheck is set.
        internetRef.element = AdManager2.checkFirstAdReady(!skipCheck && !flagRef.element, !flagRef.element)
        if (internetRef.element) {
            AdManager2.logShow("showSplashScreenAd") { logCheck1() }
            // If shownFlag is already set, this branch does nothing and the tick continues to the
            // timeout check.
            if (shownFlag.compareAndSet(false, true)) {
                AdManager2.logShow("showSplashScreenAd") { logCheck1True() }
                AdManager2.finishSplash(activity, callback, false)
                showRef.element?.cancel(null)
                return
            }
        }

        val dto = firstAdDto
        // The timeout check needs a config with enableTimeOutWaitLoading true and no ad showing. A
        // null config skips it.
        if (dto == null || dto.enableTimeOutWaitLoading != true || flagRef.element) return

        // Waiting time exceeded: finish the splash once.
        if (AdManager2.checkFirstAdReady(false, true) && timePassed > timeoutMillis &&
            shownFlag.compareAndSet(false, true)
        ) {
            // Example: with timeoutMillis 5000, a tick at 5000 does not finish because the
            // comparison is strict. A tick at 5200 does finish if the ready check passed and the
            // flag was unset.
            AdManager2.logShow("showSplashScreenAd") { logCheck2True() }
            AdManager2.finishSplash(activity, callback, false)
            showRef.element?.cancel(null)
        }
    }

    private fun logCheck4DisableShow() = "FirstOpenApp run check4 DISABLE_SHOW"
    private fun logOnTick(timePassed: Long) = "onTick timePassed=$timePassed"
    private fun logCheck5InternetCheck() = "FirstOpenApp run check5 internet check"
    private fun logCheck1() = "FirstOpenApp run check1"
    private fun logCheck1True() = "FirstOpenApp run check1 true"
    private fun logCheck2True() = "FirstOpenApp run check2 true"
}
