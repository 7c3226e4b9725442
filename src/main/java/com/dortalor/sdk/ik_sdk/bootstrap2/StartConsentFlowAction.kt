/*
 * Configures AdManager2 for the activity with a null request, then starts the consent flow,
 * passing the given listener as its state.
 */
package com.dortalor.sdk.ik_sdk.bootstrap2

import android.app.Activity
import app.listener.InterstitialAdListener

internal class StartConsentFlowAction(

    private val activity: Activity,

    private val request: InterstitialAdListener
) {



    suspend operator fun invoke(): Unit = run {

        AdManager2.configure(activity = activity, request = null)
        AdManager2.startConsent(activity = activity, state = request)
    }
}
