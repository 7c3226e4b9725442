/*
 * Runs the controller's config and ads-config start, then waits for the update check to log its
 * answer under the IKSdk tag. The main looper is pumped for up to 10 seconds until a
 * "[checkUpdateApp] hasUpdate" line appears. The test then requires exactly one such line, reading
 * false.
 */
package com.dortalor.sdk.ik_sdk.bootstrap

import android.app.Application
import android.os.Looper
import app.ads.AdSdkHolder
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckUpdateActionTest {
    /** Started as the SDK's start does it; the host has no Play Store, so Play tells of no update. */
    @Test
    fun theSdkStartAsksPlayForAnUpdateAndLogsTheAnswer() {
        // Clearing first keeps log lines from earlier runs out of answers().
        ShadowLog.clear()
        val app = RuntimeEnvironment.getApplication()
        val controller = AdSdkHolder.controller
        controller.initConfig(app)
        controller.initAdsConfig(app)
        fun answers() = ShadowLog.getLogsForTag("IKSdk").map { it.msg }.filter { it.startsWith("[checkUpdateApp] hasUpdate") }
        val deadline = System.currentTimeMillis() + 10_000
        while (answers().isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Passing answers() as the message shows the actual lines when the comparison fails.
        assertTrue(answers().toString(), answers() == listOf("[checkUpdateApp] hasUpdate false"))
    }
}
