/*
 * Polls the current source provider for the first-ad config and stores it in resultRef for the
 * caller. It sets skipExternalCall from the config's disableDataLocal, logs, and then asks the
 * controller for the first-ad type.
 */
package com.dortalor.sdk.ik_sdk.bootstrap2

import app.ads.AdSdkHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto
import kotlin.jvm.internal.Ref

/** Loads the first-ad config for the splash screen. */
internal class SplashDelayLoadCoroutine(
    private val resultRef: Ref.ObjectRef<IKSdkFirstAdDto?>,
) {
    suspend fun run() {
        resultRef.element = AdManager2.pollWithTimeout(
            1000L,
            200L,
        ) { FetchFirstAdDtoCoroutine().run() }
        // A null result leaves skipExternalCall false.
        AdManager2.skipExternalCall = resultRef.element?.disableDataLocal == true
        AdManager2.logLoad("loadSplashScreenAdCore") { logStartWithDelay1() }
        AdSdkHolder.controller.getFirstAdType()
    }

    private fun logStartWithDelay1() = "start with delay 1"
}
