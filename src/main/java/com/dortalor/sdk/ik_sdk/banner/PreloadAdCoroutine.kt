/*
 * Preloads a banner for a screen by checking its remote widget config, then starting a load on
 * each configured ad network and waiting on a latch. No widget detail, a disabled widget or an
 * empty adapter list each end early with its own load-fail code. A CountDownLatch sized to the
 * adapter count and a shared AtomicBoolean are handed to each loader through LatchAdLoadListener.
 * If the flag is set the listener gets onAdLoaded; otherwise a fallback preload through
 * AdController is launched.
 */
package com.dortalor.sdk.ik_sdk.banner

import android.content.Context
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.ads.PreloadBannerAdListener
import com.dortalor.sdk.ik_sdk.db.RemoteConfigRepository
import com.dortalor.sdk.ik_sdk.loader.AdLoader2
import com.dortalor.sdk.ik_sdk.startup.AdLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

internal suspend fun CoroutineScope.preloadAdCoroutine(
  screenId: String,
  listener: PreloadBannerAdListener,
  activity: Context
) {
    val widgetDetail =
      RemoteConfigRepository.fetchProdWidgetDetail(screenId)
    if (widgetDetail == null) {
      AdLogger.log("BannerInlineController_") {
        "preloadAd_ onAdLoadFail_ ${IKSdkErrorCode.NO_SCREEN_ID_AD}"
      }
      listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD))
      return
    }

    // A null enable flag counts as disabled, so enable = null also reports DISABLE_PRELOAD.
    if (widgetDetail.enable != true) {
      AdLogger.log("BannerInlineController_") {
        "preloadAd_ onAdLoadFail_ ${IKSdkErrorCode.DISABLE_PRELOAD}"
      }
      listener.onAdLoadFail(IKAdError(IKSdkErrorCode.DISABLE_PRELOAD))
      return
    }

    val adapters = AdController.fetchAdapterConfig()

    if (adapters.isNullOrEmpty()) {

      AdLogger.log("BannerInlineController_") {
        "preloadAd_ onAdLoadFail_ ${IKSdkErrorCode.NO_DATA_TO_LOAD_AD}"
      }
      listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
      return
    }

    // Each adapter must count the latch down once, either here when skipped or through its
    // loader's listener, before await can return.
    val latch = CountDownLatch(adapters.size)
    val anySuccess = AtomicBoolean(false)

    adapters.forEach { adapter ->
      val loader: AdLoader2? = when (adapter.adNetwork) {
        AdNetwork.AD_MOB.value -> AdController.bannerInlineLoader.value
        AdNetwork.AD_MANAGER.value -> AdController.bannerSizeLoader.value
        AdNetwork.AD_MAX.value -> AdController.maxLoader.value
        AdNetwork.AD_FAIR_BID.value -> AdController.fairBidLoader.value
        AdNetwork.AD_IK.value -> AdController.ikLoader.value
        else -> {
          // An unrecognised network skips its adapter but still counts down: with three adapters
          // and one unknown, two loads remain pending.
          latch.countDown()
          return@forEach
        }
      }
      // A loader holder whose value is null is skipped the same way.
      if (loader == null) {
        latch.countDown()
        return@forEach
      }

      loader?.loadAd(this@preloadAdCoroutine, activity, adapter, LatchAdLoadListener(anySuccess, latch))
    }

    // await blocks the thread running this coroutine until the count reaches zero.
    latch.await() // Wait for all loads to complete

    // One successful adapter is enough to report the preload as loaded.
    if (anySuccess.get()) {
      listener.onAdLoaded()
    } else {
      // With no success, a child coroutine of this scope starts AdController.preload on adsScope,
      // passing the caller's listener wrapped in PreloadAdListener.
      this.launch {
        AdController.preload(
          scope = AdController.adsScope,
          listener = PreloadAdListener(listener)
        )
      }
    }
  }
