package com.dortalor.sdk.ik_sdk.admanager

import android.app.Application
import android.os.Looper
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.sdk.ik_sdk.bootstrap.AppContextProvider
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import com.google.android.gms.ads.admanager.AdManagerAdView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BannerSizeLoaderTest {
    /** The Ad Manager inline banner's waterfall caches an AdManagerAdView of the trimmed unit, with a size worked out for it. */
    @Test
    fun waterfallCachesAnInlineAdManagerBanner() {
        val app = RuntimeEnvironment.getApplication()
        AppContextProvider.set(app)
        val loader = BannerSizeLoader()
        var outcome: Any? = null
        val adapter = IKAdapterDto("ad_manager", 1, listOf(IKAdUnitDto(" banner-unit ", 1)), true)
        loader.loadAd(CoroutineScope(Dispatchers.Default), app, adapter, object : AdLoadListener {
            override fun onAdLoaded() { outcome = "loaded" }
            override fun onAdLoadFail(error: IKAdError) { outcome = error }
        })
        repeat(250) {
            if (outcome != null && loader.loadedAds.isNotEmpty()) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals("loaded", outcome)
        val ad = loader.loadedAds.single()
        assertEquals("ad_manager" to "banner_inline", ad.adNetwork to ad.adFormat)
        val view = ad.loadedAd as AdManagerAdView
        assertEquals("banner-unit", view.adUnitId)
        assertNotNull(view.adSize)
    }
}
