/*
 * Runs SplashAdManager's activity-ad load as a suspending step and stores the result in the shared
 * Ref holder, where the caller reads it after run returns.
 */
package com.dortalor.sdk.ik_sdk.bootstrap2

import android.app.Activity
import kotlin.jvm.internal.Ref
import app.listener.InterstitialAdListener

internal class ActivityAdLoader(
    private val holder: Ref.ObjectRef<Any?>,
    private val activity: Activity,
    private val callback: InterstitialAdListener,
) {
    suspend fun run() {
        val result = SplashAdManager.loadActivityAd(activity, callback)
        holder.element = result
    }
}
