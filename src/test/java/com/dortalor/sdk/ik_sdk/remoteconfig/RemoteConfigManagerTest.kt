package com.dortalor.sdk.ik_sdk.remoteconfig

import android.app.Application
import android.os.Looper
import app.listener.DataCallback
import app.mapping.SharedPreferencesHolder
import com.dortalor.android.sdk.data.dto.pub.IKError
import com.dortalor.android.sdk.data.dto.pub.IKRemoteConfigValue
import com.dortalor.sdk.ik_sdk.bootstrap.AdController
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteConfigManagerTest {
    @Test
    fun fetchedValuesReachTheAppAndAreSaved() {
        val app = RuntimeEnvironment.getApplication()
        AdController().initConfig(app)
        var received: HashMap<*, *>? = null
        RemoteConfigManager.getRemoteConfig(object : DataCallback {
            override fun onSuccess(data: HashMap<*, *>) { received = data }
            override fun onFail(error: IKError?) = Unit
        })
        val deadline = System.currentTimeMillis() + 5_000
        fun saved() = SharedPreferencesHolder.preferences?.getString("ik_remote_config_data", null)
        while ((received == null || saved() == null) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val interMain = received!!["inter_main"] as IKRemoteConfigValue
        assertTrue(interMain.string!!.contains("times_change_home_tab_to_show_inter"))
        assertTrue(saved()!!.contains("app_ui"))
    }
}
