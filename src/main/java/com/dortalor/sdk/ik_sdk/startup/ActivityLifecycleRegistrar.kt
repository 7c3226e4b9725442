/*
 * Registers the SDK's lifecycle hooks in one call: an observer on the process lifecycle, activity
 * callbacks on the application, and a network watch through AdSdkHolder.
 */
package com.dortalor.sdk.ik_sdk.startup

import android.app.Application
import app.ads.AdSdkHolder
import androidx.lifecycle.ProcessLifecycleOwner
import com.dortalor.sdk.ik_sdk.lifecycle.AdLifecycleObserver

internal object ActivityLifecycleRegistrar {
        suspend fun register(application: Application) {
                // Watches the whole app's foreground and background state, not one activity, using
                // a new SdkConfigHolder.
                ProcessLifecycleOwner.get().lifecycle
                        .addObserver(AdLifecycleObserver(SdkConfigHolder()))
                application.registerActivityLifecycleCallbacks(AppActivityLifecycle())
                // Network changes reach the reward claim loop of the resumed activity.
                AdSdkHolder.watchNetwork(application)
        }
}
