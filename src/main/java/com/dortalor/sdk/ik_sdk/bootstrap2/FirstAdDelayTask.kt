/*
 * Waits two seconds, then passes the shared Ref's current value, cast to a nullable
 * IKSdkFirstAdDto, to the first-ad load.
 */
package com.dortalor.sdk.ik_sdk.bootstrap2

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

class FirstAdDelayTask(
    private val adRef: Ref.ObjectRef<Any?>,
) {
    suspend fun run() {
        delay(2000L)
        // Because the Ref is read after the delay, a value stored during the wait is used; a
        // non-null value of another type throws ClassCastException.
        val ad = adRef.element as IKSdkFirstAdDto?
        SplashAdManager.loadFirstAd(ad, SplashAdLoadListener())
    }
}
