/*
 * Tests that a failed open-ad show falls back to IkmOpenAdActivity. A config row enabling
 * "ik_native_ct_op" is stored in the remote-config database. ShowAdCallback then hears a show
 * failure from "admob" for the "home" screen, and the home activity must start IkmOpenAdActivity.
 * The steps mirror the interstitial fallback test, with the open-ad callback chain in place of
 * InterstitialEventTracker.
 */
package com.dortalor.android.sdk.activity

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDetailDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDto
import com.dortalor.sdk.ik_sdk.ads6.AppOpenAdCallback
import com.dortalor.sdk.ik_sdk.ads6.AppOpenAdCallbackAdapter
import com.dortalor.sdk.ik_sdk.ads6.ShowAdCallback
import com.dortalor.sdk.ik_sdk.db.RemoteConfigRepository
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IkmOpenAdActivityTest {
    /** A network's failed open ad show falls back to this screen when "ik_native_ct_op" is enabled. */
    @Test
    fun aFailedOpenAdShowOpensTheScreenWhenTheCustomNativeOpenAdIsEnabled() {
        RemoteConfigRepository.init(RuntimeEnvironment.getApplication())
        val dao = RemoteConfigRepository.dao()!!
        // Clearing then inserting leaves one enabled entry; runBlocking waits for both calls on
        // Dispatchers.IO to finish.
        runBlocking(Dispatchers.IO) {
            dao.deleteAllSDKConfigNCL()
            dao.insertConfigNCL(IKSdkCustomNCLDto(data = listOf(IKSdkCustomNCLDetailDto("ik_native_ct_op", enable = true))))
        }
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        // onAdShowFailed is the only event sent, so the fallback must follow from the failure and
        // the stored config alone.
        ShowAdCallback(Ref.ObjectRef<Any>(), AppOpenAdCallbackAdapter(AppOpenAdCallback(null, "home")), home)
            .onAdShowFailed("admob", "home", "", IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
        val deadline = System.currentTimeMillis() + 10_000
        // Polls until a start is pending or 10 s pass, idling the main looper each round so posted
        // work runs.
        while (shadowOf(home).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(IkmOpenAdActivity::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)
        // Removes the config row so it cannot enable the open-ad fallback in other tests.
        runBlocking(Dispatchers.IO) { dao.deleteAllSDKConfigNCL() }
    }
}
