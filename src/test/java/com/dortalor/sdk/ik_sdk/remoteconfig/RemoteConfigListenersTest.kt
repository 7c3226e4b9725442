/*
 * Registers an IKFirebaseRemoteConfigListener on AppConfigHolder.listeners between initConfig and
 * initAdsConfig, then waits for the fetch that initAdsConfig starts to report back. The listener
 * records only onComplete's success flag and ignores errors.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import android.app.Application
import android.os.Looper
import app.ads.AdSdkHolder
import com.dortalor.android.firebase_sdk.IKFirebaseRemoteConfigListener
import com.google.android.gms.tasks.Task
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteConfigListenersTest {
    /** A listener held by AppConfigHolder.listeners hears the end of the fetch that the SDK's start runs. */
    @Test
    fun theStartsFetchIsToldToTheHeldListeners() {
        val app = RuntimeEnvironment.getApplication()
        AdSdkHolder.controller.initConfig(app)
        val heard = ArrayList<Boolean>()
        // Added before initAdsConfig so that it is already in place when the fetch it starts ends.
        AppConfigHolder.listeners.addListener(object : IKFirebaseRemoteConfigListener {
            override fun onComplete(value: Task<*>) { heard.add(value.isSuccessful) }
            override fun onError(error: Exception) = Unit
        })
        AdSdkHolder.controller.initAdsConfig(app)
        val deadline = System.currentTimeMillis() + 5_000
        while (heard.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Requires exactly one completion, and a successful one. A second completion or a failed
        // task changes the list and fails the test.
        assertEquals(listOf(true), heard)
    }
}
