/*
 * Checks one remote config fetch from end to end. It looks at the values handed to an app
 * DataCallback, the copy saved in SharedPreferencesHolder under ik_remote_config_data, and the
 * interstitial config saved to the SDK database. initConfig runs first, and the two calls after it
 * set the fetch going. The test then polls the main looper until all three results exist and
 * finally clears the ad state.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import android.app.Application
import android.os.Looper
import app.ads.callback.ClearAdStateFunction
import app.listener.DataCallback
import app.mapping.SharedPreferencesHolder
import com.dortalor.android.sdk.data.dto.pub.IKError
import com.dortalor.android.sdk.data.dto.pub.IKRemoteConfigValue
import com.dortalor.sdk.ik_sdk.ads.c_2
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto
import com.dortalor.sdk.ik_sdk.bootstrap.AdController
import com.dortalor.sdk.ik_sdk.db.RemoteConfigRepository
import java.util.concurrent.Executors
import com.dortalor.sdk.ik_sdk.startup.g_2
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import vk.h_2

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteConfigManagerTest {
    /**
     * Registered and launched the way the app's AppSessionStateManager.getRemoteConfig does it; the values are
     * saved by the SDK's own fetch-end listener (RemoteConfigCallback, FetchCompleteHandler).
     */
    @Test
    fun fetchedValuesReachTheRegisteredAppListenerAndAreSavedToTheSdkDatabase() {
        AdController().initConfig(RuntimeEnvironment.getApplication())
        // Set from the callback and read by the polling loop. If onFail is called instead, it
        // stays null and the !! below fails.
        var received: HashMap<*, *>? = null
        p2_2.b.a(i_2(c_2(object : DataCallback {
            override fun onSuccess(data: HashMap<String?, Any?>) { received = data }
            override fun onFail(error: IKError?) = Unit
        })))
        h_2.F(p2_2.k, EmptyCoroutineContext, null, g_2(e_2(null), null), 2)
        val deadline = System.currentTimeMillis() + 5_000
        fun saved() = SharedPreferencesHolder.preferences?.getString("ik_remote_config_data", null)
        // Each call runs the DAO read on a new single-thread executor and blocks on get, so the
        // database is read off the test thread.
        fun savedInter() = Executors.newSingleThreadExecutor().submit<IKSdkInterDto?> {
            RemoteConfigRepository.dao()?.getSDKInter()
        }.get()
        // Waits for all three results, since each one arrives on its own.
        while ((received == null || saved() == null || savedInter() == null) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val interMain = received!!["inter_main"] as IKRemoteConfigValue
        // The fetched inter_main value is only checked for containing this key name, not parsed.
        assertTrue(interMain.string!!.contains("times_change_home_tab_to_show_inter"))
        assertTrue(saved()!!.contains("app_ui"))
        val inter = savedInter()!!
        // The saved interstitial config must have label inter, a maxQueue of 2 and admob as its
        // first adapter's network.
        assertEquals("inter", inter.label)
        assertEquals(2, inter.maxQueue)
        assertEquals("admob", inter.adapters!!.first().adNetwork)

        // Runs after the fetch checks, so the clear happens once the fetched state exists.
        ClearAdStateFunction(0).invoke()
        assertNull(p2_2.i)
    }
}
