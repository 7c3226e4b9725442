/*
 * Relays show, click and show-fail callbacks of a banner ad to the owning AdController. Each
 * callback forwards the event to the caller's listener through a coroutine launched on owner.scope
 * with Delay.main(), and logs it under the "loadAdFS" tag. Show and show-fail also update the
 * owner's isShowing and isLoading flags and send a tracking event; click does neither.
 */
package com.dortalor.sdk.ik_sdk.ads4

import app.listener.BannerAdListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import h3.Delay
import kotlinx.coroutines.launch

// Listener: cập nhật trạng thái, forward tới listener của caller, ghi tracking và log loadAdFS.
internal class AdEventListener(
    private val owner: AdController,
    private val placement: String,
) : BannerAdListener {
    companion object {
        fun showedEventName(): String = "showed"
        fun clickEventName(): String = "onAdClick"
        fun failMessage(error: IKAdError): String = "showFail: $error"
    }

    override fun onAdShowed() {
        owner.isShowing = true
        owner.isLoading = false
        // The listener is read when this coroutine runs, not when the callback fires.
        owner.scope.launch(Delay.main()) { owner.listener?.onAdShowed() }
        owner.track("showed", placement)
        owner.log("loadAdFS") { showedEventName() }
    }

    override fun onAdClick() {
        // Click leaves isShowing and isLoading unchanged and sends no tracking event.
        owner.scope.launch(Delay.main()) { owner.listener?.onAdClick() }
        owner.log("loadAdFS") { clickEventName() }
    }

    override fun onAdShowFail(error: IKAdError) {
        // With keepShowing set, isShowing keeps its value; isLoading is always cleared.
        if (!owner.keepShowing) owner.isShowing = false
        owner.isLoading = false
        owner.scope.launch(Delay.main()) { owner.listener?.onAdShowFail(error) }
        // The numeric error code is sent as text, together with the error message, as extra pairs
        // on the show_failed event.
        owner.track(
            "show_failed",
            placement,
            "error_code" to error.code.toString(),
            "message" to error.message,
        )
        owner.log("loadAdFS") { failMessage(error) }
    }
}
