/*
 * Drives the interstitial screen once it opens. It works out the close countdown length and starts
 * both a countdown coroutine and an AdCountdownTimer on one shared millisecond holder. It then
 * builds a native ad layout by binding each child view of layout_native_full to its slot, shows
 * the loading view and hands the layout to showInterAd. The timer is kept on the activity so other
 * classes can cancel it. run returns only after the close countdown coroutine ends.
 */
package com.dortalor.sdk.ik_sdk.activity

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.dortalor.android.sdk.activity.IkmInterAdActivity
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDetailDto
import com.dortalor.android.sdk.widgets.IkmWALF
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView
import com.dortalor.sdk.ik_sdk.db.RemoteConfigRepository
import com.music.mp3.audio.musicplayer.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class InterAdTimerCoroutine(
    private val tvCloseCountdown: TextView?,
    private val activity: IkmInterAdActivity,
) {
    /**
     * Suspends the caller until closeCountdown completes. showInterAd is launched separately and
     * is not waited for.
     */
    suspend fun run(scope: CoroutineScope) {
        // One holder is passed to both closeCountdown and AdCountdownTimer, so a change to element
        // by either is seen by the other.
        val countdownInMillis: Ref.LongRef = Ref.LongRef()
        var closeAdTime: Long? = null
        // Default in milliseconds. It is replaced by timeOutClose from the ik_native_ct_it config
        // when both that config and its value are present.
        var closeDelay: Long = 11000
        val ifNative =
            RemoteConfigRepository.getConfig("ik_native_ct_it") as IKSdkCustomNCLDetailDto?
        if (ifNative != null) {
            closeAdTime = ifNative.timeOutClose
        }
        if (closeAdTime != null) {
            closeDelay = closeAdTime
        }
        countdownInMillis.element = closeDelay

        // The close countdown never runs shorter than 11 seconds
        if (countdownInMillis.element < 11000) countdownInMillis.element = 11000

        val delayClose = scope.launch { closeCountdown(
            countdownInMillis, tvCloseCountdown, activity
        ) }
        // Whole seconds minus one, using integer division. 15000 and 15500 both give 14. A config
        // value such as 5000 is first raised to 11000, which gives 10.
        val closeTime = countdownInMillis.element / 1000 - 1
        tvCloseCountdown?.setText(closeTime.toString())
        // Stored on the activity so the cancel paths in InterAdCancelCoroutine,
        // InterAdTormeraCoroutine and InterAdListener can stop it.
        activity.countDownTimer = AdCountdownTimer(countdownInMillis, tvCloseCountdown, activity)
        // Started right after the countdown coroutine is launched, so both read the same
        // countdownInMillis.
        activity.countDownTimer?.start()

        // May be null if the activity has no such view. The shimmer call below is then skipped by
        // the safe call.
        val ad_container = activity.findViewById<IkmWidgetAdView?>(R.id.interAd_containerAds)
        // Inflated detached, with no parent and the application context, so no parent layout
        // params are applied.
        val adNativeView =
            LayoutInflater.from(activity.applicationContext)
                .inflate(R.layout.layout_native_full, null, false)
        // If the inflated root is not an IkmWALF, this is null. Every binding below is then
        // skipped and showInterAd receives null.
        var nativeAdLayout: IkmWALF? = adNativeView as? IkmWALF;
        if (nativeAdLayout != null) {
            // Standard slots are bound first. Any id missing from layout_native_full leaves its
            // slot null.
            nativeAdLayout.titleView = nativeAdLayout.findViewById<TextView?>(R.id.custom_headline)
        }
        if (nativeAdLayout != null) {
            nativeAdLayout.bodyView = nativeAdLayout.findViewById<TextView?>(R.id.custom_body)
        }
        if (nativeAdLayout != null) {
            nativeAdLayout.callToActionView = nativeAdLayout.findViewById<TextView?>(R.id.custom_call_to_action)
        }
        if (nativeAdLayout != null) {
            nativeAdLayout.iconView = nativeAdLayout.findViewById<ImageView?>(R.id.custom_app_icon)
        }
        if (nativeAdLayout != null) {
            nativeAdLayout.mediaView = nativeAdLayout.findViewById<IkmWidgetMediaView?>(R.id.custom_media)
        }
        if (nativeAdLayout != null) {
            nativeAdLayout.storeView = nativeAdLayout.findViewById<TextView?>(R.id.custom_store)
        }
        if (nativeAdLayout != null) {
            nativeAdLayout.starRatingView = nativeAdLayout.findViewById<TextView?>(R.id.custom_rate)
        }
        if (nativeAdLayout != null) {
            // The Por, Por2 and Square variants each get their own view set. Por has no store or
            // rating view, Por2 has no media view, and Square has all seven.
            nativeAdLayout.setTitleViewPor(nativeAdLayout.findViewById<TextView?>(R.id.custom_headlinePor))
        }
        if (nativeAdLayout != null) {
            nativeAdLayout.setBodyViewPor(nativeAdLayout.findViewById<TextView?>(R.id.custom_bodyPor))
        }
        if (nativeAdLayout != null) {
            nativeAdLayout.setCallToActionViewPor(nativeAdLayout.findViewById<TextView?>(R.id.custom_call_to_actionPor))
        }
        if (nativeAdLayout != null) {
            nativeAdLayout.setIconViewPor(nativeAdLayout.findViewById<ImageView?>(R.id.custom_app_iconPor))
        }
        if (nativeAdLayout != null) {
            nativeAdLayout.setMediaViewPor(nativeAdLayout.findViewById<IkmWidgetMediaView?>(R.id.custom_mediaPor))
        }
        if (nativeAdLayout != null) {
            nativeAdLayout.setTitleViewPor2(nativeAdLayout.findViewById<TextView?>(R.id.custom_headlinePor2))
        }
        if (nativeAdLayout != null) {
            nativeAdLayout.setBodyViewPor2(nativeAdLayout.findViewById<TextView?>(R.id.custom_bodyPor2))
        }
        if (nativeAdLayout != null) {
            nativeAdLayout.setCallToActionViewPor2(nativeAdLayout.findViewById<TextView?>(R.id.custom_call_to_actionPor2))
        }
        if (nativeAdLayout != null) {
            nativeAdLayout.setIconViewPor2(nativeAdLayout.findViewById<ImageView?>(R.id.custom_app_iconPor2))
        }
        if (nativeAdLayout != null) {
            nativeAdLayout.setStoreViewPor2(nativeAdLayout.findViewById<TextView?>(R.id.custom_storePor2))
        }
        if (nativeAdLayout != null) {
            nativeAdLayout.setStarRatingViewPor2(nativeAdLayout.findViewById<TextView?>(R.id.custom_ratePor2))
        }
        if (nativeAdLayout != null) {
            nativeAdLayout.setTitleViewSquare(nativeAdLayout.findViewById<TextView?>(R.id.custom_headlineSquare))
        }
        if (nativeAdLayout != null) {
            nativeAdLayout.setBodyViewSquare(nativeAdLayout.findViewById<TextView?>(R.id.custom_bodySquare))
        }
        if (nativeAdLayout != null) {
            nativeAdLayout.setCallToActionViewSquare(nativeAdLayout.findViewById<TextView?>(R.id.custom_call_to_actionSquare))
        }
        if (nativeAdLayout != null) {
            nativeAdLayout.setIconViewSquare(nativeAdLayout.findViewById<ImageView?>(R.id.custom_app_iconSquare))
        }
        if (nativeAdLayout != null) {
            nativeAdLayout.setMediaViewSquare(nativeAdLayout.findViewById<IkmWidgetMediaView?>(R.id.custom_mediaSquare))
        }
        if (nativeAdLayout != null) {
            nativeAdLayout.setStoreViewSquare(nativeAdLayout.findViewById<TextView?>(R.id.custom_storeSquare))
        }
        if (nativeAdLayout != null) {
            nativeAdLayout.setStarRatingViewSquare(nativeAdLayout.findViewById<TextView?>(R.id.custom_rateSquare))
        }
        if (nativeAdLayout != null) {
            // One container per variant, matching the three view sets above.
            nativeAdLayout.setContainerNor(nativeAdLayout.findViewById<View?>(R.id.custom_containerAds))
        }
        if (nativeAdLayout != null) {
            nativeAdLayout.setContainerPor(nativeAdLayout.findViewById<View?>(R.id.custom_containerAdsPor))
        }
        if (nativeAdLayout != null) {
            nativeAdLayout.setContainerSquare(nativeAdLayout.findViewById<View?>(R.id.custom_containerAdsSquare))
        }
        if (nativeAdLayout != null) {
            // Animated call-to-action containers are bound only for the Por and Por2 variants.
            nativeAdLayout.setCustomAnimateView(nativeAdLayout.findViewById<View?>(R.id.custom_actionContainerPor))
        }
        if (nativeAdLayout != null) {
            nativeAdLayout.setCustomAnimateView2(nativeAdLayout.findViewById<View?>(R.id.custom_actionContainerPor2))
        }
        if (nativeAdLayout != null) {
            nativeAdLayout.setMute(false)
        }
        if (nativeAdLayout != null) {
            nativeAdLayout.mediaView?.mediaAdjustViewBounds = true
        }
        if (nativeAdLayout != null) {
            nativeAdLayout.setupLayout(true)
        }
        if (nativeAdLayout != null) {
            // Falls back to a rounding of 0 px if resources are unavailable.
            nativeAdLayout.setRoundIconValue(activity.getResources()
                ?.getDimensionPixelOffset(R.dimen.sdk_icon_round) ?: 0)
        }

        ad_container?.setEnableShimmer(false)

        // Shown here and hidden again by InterAdCallback2.onAdShowed once the ad appears.
        val loadingAd = activity.findViewById<View?>(R.id.interAd_loadingAds)
        if (loadingAd != null) {
            loadingAd.setVisibility(View.VISIBLE)
        }
        val itAdTimeTv = activity.findViewById<TextView?>(R.id.interAd_timeAdText)
        // Launched in lifecycleScope rather than scope, so it is cancelled with the activity and
        // is not covered by the join below.
        activity.lifecycleScope.launch {
            showInterAd(
                activity,
                nativeAdLayout, ad_container, itAdTimeTv
            )
        }

        // Wait until the close countdown has finished
        delayClose.join()

    }
}
