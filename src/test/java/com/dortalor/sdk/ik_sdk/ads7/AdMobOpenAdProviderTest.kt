package com.dortalor.sdk.ik_sdk.ads7

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.sdk.ik_sdk.ads6.AdBootstrapper
import com.dortalor.sdk.ik_sdk.ads6.AppOpenAdCallback
import com.dortalor.sdk.ik_sdk.ads6.AppOpenAdCallbackAdapter
import com.dortalor.sdk.ik_sdk.ads6.ShowAdCallback
import com.dortalor.sdk.ik_sdk.bootstrap.AppContextProvider
import com.dortalor.sdk.ik_sdk.listener.AdDismissListener
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdMobOpenAdProviderTest {
    private val events = mutableListOf<String>()
    private val listener = object : AdDismissListener {
        override fun onAdStep(step: Int) { events += "step $step" }
        override fun onAdDismiss() { events += "dismissed" }
        override fun onAdShowFail(error: IKAdError) { events += "failed ${error.code}" }
    }

    private fun settle(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun openFormatPreloadsAdMobUnitAndShowsItThroughTheShowCallback() {
        AppContextProvider.set(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val loaded = CoroutineScope(Dispatchers.Default).async {
            AdBootstrapper.preload(this, IKAdapterDto("admob", 1, listOf(IKAdUnitDto(" open-unit ", 2)), true))
        }
        settle { loaded.isCompleted }
        assertTrue(loaded.getCompleted())
        val provider = AdBootstrapper.adMobProvider.value
        assertEquals("open-unit", (provider.loadedAds.single().loadedAd as AppOpenAd).adUnitId)

        val callback = ShowAdCallback(Ref.ObjectRef<Any?>(), AppOpenAdCallbackAdapter(AppOpenAdCallback(listener, "start")), activity)
        provider.showAd(CoroutineScope(Dispatchers.Default), activity, "start", callback)
        settle { ShadowDialog.getLatestDialog() != null }
        assertTrue(AdBootstrapper.isAdShowing())
        ShadowDialog.getLatestDialog().dismiss()
        settle { events.size >= 2 }
        assertEquals(listOf("step 0", "dismissed"), events)
        assertFalse(AdBootstrapper.isAdShowing())
    }
}
