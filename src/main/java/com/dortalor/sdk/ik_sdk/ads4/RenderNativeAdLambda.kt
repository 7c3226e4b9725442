/*
 * Builds a native ad view for a loaded ad and swaps it into controller.container. The format picks
 * the builder family: NATIVE and NATIVE_BANNER share builders, while NATIVE_FULL uses the media
 * and full Max variants. ad.adNetwork then picks the network's builder. Every failure path reports
 * VIEW_GROUP_NULL through onError. On success, onShown runs and then DelayedStateCoroutine runs.
 */
package com.dortalor.sdk.ik_sdk.ads4

import android.view.View
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.ad.NativeMaxAdHolder

internal suspend fun renderNativeAd(
    controller: AdController,
    ad: IKSdkBaseLoadedAd?,
    onError: (IKAdError) -> Unit,
    format: IKAdFormat,
    onShown: () -> Unit
) {
    val context = controller.context
    // All three must be present. An ad wrapper whose loadedAd is null fails the same way as a
    // missing context.
    if (context == null || ad == null || ad.loadedAd == null) {
        onError(IKAdError(IKSdkErrorCode.VIEW_GROUP_NULL))
        return
    }

    val loadedAd = ad.loadedAd

    val previousView = controller.view
    // An Android view can have only one parent, so controller.view is detached from a NativeAdView
    // parent before the builders receive it. Any exception from the removal is discarded.
    runCatching {
        (previousView?.parent as? NativeAdView)?.removeView(previousView)
    }

    val container =
        when (format) {
            IKAdFormat.NATIVE -> {
                when (ad.adNetwork) {
                    AdNetwork.AD_MOB.value -> {
                        // The `as?` cast passes null to the builder when loadedAd is not a
                        // NativeAd. For example, NATIVE_FULL with an adNetwork equal to
                        // AD_MAX.value goes to MaxNativeAdViewFactory instead.
                        NativeAdViewBuilder.createNativeAdView(context, loadedAd as? NativeAd, controller.view)
                    }

                    AdNetwork.AD_MANAGER.value -> {
                        NativeAdViewBuilder.createNativeAdView(context, loadedAd as? NativeAd, controller.view)
                    }

                    AdNetwork.AD_MAX.value -> {
                        SimpleMaxNativeAdViewFactory.createNativeAdView(
                            context,
                            loadedAd as? NativeMaxAdHolder,
                            controller.view
                        )
                    }

                    else -> null
                }
            }

            IKAdFormat.NATIVE_BANNER -> {
                when (ad.adNetwork) {
                    AdNetwork.AD_MOB.value -> {
                        NativeAdViewBuilder.createNativeAdView(context, loadedAd as? NativeAd, controller.view)
                    }

                    AdNetwork.AD_MANAGER.value -> {
                        NativeAdViewBuilder.createNativeAdView(context, loadedAd as? NativeAd, controller.view)
                    }

                    AdNetwork.AD_MAX.value -> {
                        SimpleMaxNativeAdViewFactory.createNativeAdView(
                            context,
                            loadedAd as? NativeMaxAdHolder,
                            controller.view
                        )
                    }

                    else -> null
                }
            }

            IKAdFormat.NATIVE_FULL -> {
                when (ad.adNetwork) {
                    AdNetwork.AD_MOB.value -> {
                        NativeAdViewMediaBuilder.createNativeAdView(context, loadedAd as? NativeAd, controller.view)
                    }

                    AdNetwork.AD_MANAGER.value -> {
                        NativeAdViewMediaBuilder.createNativeAdView(context, loadedAd as? NativeAd, controller.view)
                    }

                    AdNetwork.AD_MAX.value -> {
                        MaxNativeAdViewFactory.createNativeAdView(
                            context,
                            loadedAd as? NativeMaxAdHolder,
                            controller.view
                        )
                    }

                    else -> null
                }
            }

            else -> {
                // Formats other than the three native ones report the error here and return.
                onError(IKAdError(IKSdkErrorCode.VIEW_GROUP_NULL))
                return
            }
        }

    // This catches an adNetwork that matches none of the three values, as well as any builder that
    // returns null.
    if (container == null) {
        onError(IKAdError(IKSdkErrorCode.VIEW_GROUP_NULL))
        return
    }

    val result =
        runCatching {
            // When controller.container is null, both calls are skipped and result still succeeds,
            // so onShown runs with nothing added. Any exception thrown here is captured in result.
            controller.container?.removeAllViewsInLayout()
            controller.container?.addView(container as? View)
        }

    // After a failure, removeAllViewsInLayout may already have emptied the container, and onShown
    // is not called.
    result.onFailure {
        onError(IKAdError(IKSdkErrorCode.VIEW_GROUP_NULL))
    }

    // onShown runs first. The previously stored loadedAd is then bound, and after a 500 ms wait
    // the new ad is stored (DelayedStateCoroutine).
    if (result.isSuccess) {
        onShown()

        controller.DelayedStateCoroutine(ad)
    }
}
