/*
 * Acts as a 4-second timeout for the consent form request. After the wait it logs whether the form
 * was shown. If it was not shown, it reports false through the shared callback reference and then
 * clears that reference, so this path calls back at most once.
 */
package com.dortalor.sdk.ik_sdk.ads

import app.ads.AdSdkHolder
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.delay

internal class CmpFormTimeoutCoroutine(
    private val cmpFormShown: BooleanRef,
    private val onResult: ObjectRef<((Boolean) -> Unit)?>
) {
    suspend fun execute() {
        delay(4000L)

        AdSdkHolder.showLogSdk("requestCMPForm") { cmpTimeoutLog(cmpFormShown) }
        // The form never showed in time: report false once and drop the callback
        if (!cmpFormShown.element) {
            onResult.element?.invoke(false)
            onResult.element = null
        }
    }

    companion object {
        /**
         * Reads the flag at call time, so the message reflects the state after the delay.
         */
        fun cmpTimeoutLog(cmpFormShown: BooleanRef): String {
            return "cmp check timeout isFormShowed:" + cmpFormShown.element
        }

    }


}
