/*
 * Waits for an ad to load, for up to the remote config's timeOutLoad. If it loads, it is shown
 * over the first tracked activity with an InterAdCallback. Otherwise a native widget ad is loaded
 * into adLayout instead.
 */
package com.dortalor.sdk.ik_sdk.activity

import android.app.Activity
import android.widget.TextView
import com.dortalor.android.sdk.activity.IkmInterAdActivity
import com.dortalor.android.sdk.widgets.IkmWALF
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.dortalor.sdk.ik_sdk.db.RemoteConfigRepository
import com.dortalor.sdk.ik_sdk.ads5.AdManager
import com.dortalor.sdk.ik_sdk.startup.ActivityState
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull
import java.lang.ref.WeakReference
import java.util.UUID
import app.listener.InterstitialAdListener

suspend fun showInterAd(
    activity: IkmInterAdActivity,
    adLayout: IkmWALF?,
    adView: IkmWidgetAdView?,
    actionText: TextView?,
) {
    val state = CompletableDeferred<Boolean>()
    val nclDetailDto = RemoteConfigRepository.getConfig("ik_native_ct_op")
    val splashCfg = nclDetailDto
    // A missing config or a null timeOutLoad gives 4000 ms.
    val timeout = splashCfg?.timeOutLoad ?: 4000L
    // A timeout yields null, which is treated like a failed load.
    val loaded = withTimeoutOrNull(timeout) {
        waitForAdLoad(state)
    } ?: false
    if (loaded) {
        val controller = activity.adShowController.value
        // Takes the first entry of ActivityState.activities, and first() throws if that map is
        // empty.
        val current = ActivityState.activities.values.first() as Activity
        val listener = InterAdCallback(activity, adLayout, adView, actionText)
        // Listener is held weakly under a random key until the show call picks it up
        val key = UUID.randomUUID().toString()
        controller.listeners[key] = WeakReference<InterstitialAdListener>(listener)
        val activityRef = WeakReference(current)
        AdManager.showAd(activityRef.get(), "ik_native_ct_it", controller.listeners[key]?.get())
    } else {
        // On this path actionText must be non-null, or this throws NullPointerException.
        val text = actionText!!
        if (adLayout != null) {
            adView?.loadAd(
                adLayout, "ik_native_ct_it", InterAdCallback2(activity, text)
            )
        }
    }
}
