/*
 * Checks how the SDK's start connects to a separately installed log companion service over a
 * binder. A fake companion stub is registered with Robolectric as the service bound for the
 * companion's intent, and the start runs on an unconfined coroutine. The test then polls the main
 * looper until AdShowingState holds the connection, and checks the log level taken from the
 * companion, the callback it received and that AdLogger output follows that level. A second test
 * sends a plain Binder through IKSdkConnectProxy to show that the stub keeps whatever binder
 * arrives. The @After step resets the shared AdShowingState.
 */
package com.dortalor.sdk.ik_sdk.startup

import aidl.IKSdkConnectProxy
import aidl.IKSdkConnectStub
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Binder
import android.os.IBinder
import android.os.Looper
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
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
class LogCompanionConnectionTest {
    /**
     * Fake companion: reports INFO as its log level and keeps the last binder passed to
     * registerCallback so the tests can inspect it.
     */
    private class Companion : IKSdkConnectStub() {
        var callback: IBinder? = null
        override fun ikLogLevel() = Log.INFO
        override fun registerCallback(callback: IBinder?) {
            this.callback = callback
        }
    }

    /** With the log companion installed, the SDK's start binds it, registers and logs at its level. */
    @Test
    fun startConnectsTheInstalledLogCompanionAndTakesItsLogLevel() {
        val app = RuntimeEnvironment.getApplication()
        val pkg = "com.dortalor.android.sdk.ik_log"
        // The companion's package is registered with the shadow package manager, matching the
        // test's premise that the companion is installed.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = pkg })
        val companion = Companion()
        // Robolectric hands companion to any bindService call whose intent matches this action and
        // package, so the SDK's bind receives the stub as its IBinder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent("$pkg.IKSdkConnectInterface").setPackage(pkg), ComponentName(pkg, "$pkg.LogService"), companion,
        )
        val scope = CoroutineScope(SupervisorJob())
        // Dispatchers.Unconfined runs start on this thread only up to its first suspension; the
        // rest continues wherever it resumes, hence the polling loop below.
        scope.launch(Dispatchers.Unconfined) { AppInitializer(app).start(scope) }
        val deadline = System.currentTimeMillis() + 10_000
        // Waits at most 10 s: each pass idles the main looper so posted work such as a service
        // connection callback runs, then sleeps 20 ms to let background threads progress.
        while (AdShowingState.connection == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertSame(companion, AdShowingState.connection)
        assertEquals(Log.INFO, AdShowingState.logLevel)
        assertTrue(companion.callback is SdkCallback)

        // Logs are cleared so only the two lines below are checked: at level INFO the debug line
        // must be dropped and only the info line appear under the IKSdk tag, prefixed with its tag
        // in brackets.
        ShadowLog.clear()
        AdLogger.debug("companion") { "below the level" }
        AdLogger.info("companion") { "at the level" }
        val logs = ShadowLog.getLogsForTag("IKSdk").map { it.msg }.filter { it.startsWith("[companion]") }
        assertEquals(listOf("[companion] at the level"), logs)
    }

    /** A callback from another process comes in as a plain binder, not the SDK's class: the companion still gets it. */
    @Test
    fun aCallbackRegisteredThroughTheBinderReachesTheCompanion() {
        val companion = Companion()
        val callback = Binder()
        // Calls through the proxy rather than the stub itself; the assertion needs the very same
        // Binder instance to reach the companion.
        IKSdkConnectProxy(companion).registerCallback(callback)
        assertSame(callback, companion.callback)
    }

    /**
     * AdShowingState is shared static state; clearing the connection and the log level keeps one
     * test's companion from carrying into the next test.
     */
    @After
    fun disconnect() {
        AdShowingState.connection = null
        AdShowingState.setLogLevel(null)
    }
}
