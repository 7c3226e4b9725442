/*
 * Forwards an interstitial's show, dismiss and show-fail events to callbacks kept in shared Ref
 * holders, then clears those holders so whoever owns the Refs sees each callback as used. Dismiss
 * and show-fail both reset the global AdShowingState.isShowing flag. Dismiss also starts the
 * splash-dismiss work on the main dispatcher and cancels any pending close-handler job.
 */
package com.dortalor.sdk.ik_sdk.bootstrap2

import app.listener.InterstitialAdListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.startup.AdShowingState
import com.dortalor.sdk.ik_sdk.listener.AdEventListener3
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class AdShowCallback(
    private val showFailCallbackRef: Ref.ObjectRef<((IKAdError) -> Unit)?>,
    private val adCallbackRef: Ref.ObjectRef<((Int, String) -> Unit)?>,
    private val dismissCallbackRef: Ref.ObjectRef<(() -> Unit)?>,
    private val closeHandlerRef: Ref.ObjectRef<Job?>,
    private val listener: InterstitialAdListener?,
) : AdEventListener3 {
    /**
     * Clears the show-fail callback too, so a failure reported after the show never reaches the
     * caller.
     */
    override fun onAdsShowed(code: Int) {
        adCallbackRef.element?.invoke(code, "inter")
        adCallbackRef.element = null
        showFailCallbackRef.element = null
    }

    override fun onAdsDismiss() {
        AdShowingState.isShowing = false
        showFailCallbackRef.element = null
        dismissCallbackRef.element = null
        // Passing a new SupervisorJob makes it this coroutine's parent instead of the scope's job,
        // so cancelling AdManager2.coroutineScope does not stop the dismiss work, and a failure in
        // it does not cancel the scope.
        AdManager2.coroutineScope.launch(SupervisorJob() + Dispatchers.Main) {
            SplashDismissCoroutine(listener).run()
        }
        closeHandlerRef.element?.cancel(null)
    }

    override fun onAdsShowFail(error: IKAdError) {
        // The error reaches the caller before the holders are nulled, so a repeated failure event
        // finds nothing to invoke.
        showFailCallbackRef.element?.invoke(error)
        adCallbackRef.element = null
        showFailCallbackRef.element = null
        AdShowingState.isShowing = false
    }
}
