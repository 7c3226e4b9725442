/*
 * Loads one Ad Manager native ad for an ad unit and reports the outcome through the given
 * AdRequestCallback. It stops early, with a failure, when there is no application context, when
 * the trimmed unit id is blank, or, for non-preload requests, when hasReadyAd reports an ad
 * already available. Otherwise it wraps the result callback in an AdLoadCallback, wraps that in a
 * NativeAdLoadCallback, and hands the AdLoader a native-ad handler and an AdLoaderListener that
 * share these Ref holders. Each holder is set to null after use, so a stage that has already
 * reported ignores later calls.
 */
package com.dortalor.sdk.ik_sdk.admanager

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.bootstrap.AppContextProvider
import com.dortalor.sdk.ik_sdk.loader.AdLoadCallback
import com.dortalor.sdk.ik_sdk.preload.AdLoaderBase
import com.dortalor.sdk.ik_sdk.listener.AdLoadCallback2
import com.dortalor.sdk.ik_sdk.listener.AdRequestCallback
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class AdManagerNativeLoader
internal constructor()
    : AdLoaderBase(adNetwork = AdNetwork.AD_MANAGER) {

    override suspend fun loadCoreAd(
        scope: CoroutineScope,
        adUnitDto: IKAdUnitDto,
        scriptName: String,
        loadTag: String,
        adPriority: Int,
        isPreload: Boolean,
        resultCallback: AdRequestCallback
    ) {
        log("loadCoreAd pre start")

        // The AdLoader cannot be built without a context, so the failure is reported under
        // loaderName and the method returns before any callback object exists.
        val context = AppContextProvider.getContext() ?: run {
            val error = IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID)
            resultCallback.onAdFailedToLoad(loaderName, error)
            log(loaderName + IKSdkErrorCode.CONTEXT_NOT_VALID)
            return
        }

        // Trimming first means an id made only of spaces is rejected as blank, just as a null id
        // is.
        val adUnitId = adUnitDto.adUnitId?.trim()
        if (adUnitId.isNullOrBlank()) {
            resultCallback.onAdFailedToLoad(
                loaderName,
                IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD)
            )
            log("loadCoreAd unit empty")
            return
        }

        // Preloads skip this check. For a normal request, hasReadyAd gets the unit's priority and
        // cacheSize, with 0 used when either is null, and a true result ends the load with
        // READY_CURRENT_AD.
        if (!isPreload) {
            if (hasReadyAd(
                    adPriority = adUnitDto.adPriority ?: 0,
                    cacheTimeout = adUnitDto.cacheSize ?: 0,
                    8
                )
            ) {
                resultCallback.onAdFailedToLoad(
                    loaderName,
                    IKAdError(IKSdkErrorCode.READY_CURRENT_AD)
                )
                log("loadCoreAd an ad ready")
                return
            }
        }

        log("loadCoreAd start")

        // The Ref holders let NativeAdLoadCallback and AdLoaderListener read and clear the same
        // references, so once one of them clears a holder, calls through it from the other do
        // nothing.
        val callbackRef = Ref.ObjectRef<AdLoadCallback?>()
        callbackRef.element = AdLoadCallback(
            adNetwork = loaderName,
            adUnit = adUnitDto,
            callback = resultCallback
        )

        // NativeAdLoadCallback fills loadedAdRef on success, and the same holder is passed to
        // AdLoaderListener.
        val loadedAdRef = Ref.ObjectRef<IKSdkBaseLoadedAd?>()
        val callback2Ref = Ref.ObjectRef<AdLoadCallback2<Any?>?>()
        callback2Ref.element = NativeAdLoadCallback(
            loadedAdRef = loadedAdRef,
            loader = this,
            adPriority = adPriority,
            adUnit = adUnitDto,
            callbackRef = callbackRef,
            scope = scope,
            scriptName = scriptName
        )

        val adLoaderBuilder = AdLoader.Builder(context, adUnitId)
        // Chỉ chuyển kết quả cho callback một lần
        adLoaderBuilder.forNativeAd { unifiedNativeAd: NativeAd ->
            callback2Ref.element?.onSuccess(unifiedNativeAd)
            callback2Ref.element = null
        }
        val adOptions = NativeAdOptions.Builder()
            .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT)
            .build()
        adLoaderBuilder.withNativeAdOptions(adOptions)

        val adLoader = adLoaderBuilder.withAdListener(
            AdLoaderListener(
                loader = this,
                callbackRef = callback2Ref,
                loadedAdRef = loadedAdRef
            )
        ).build()
        // The request is built with no targeting or extras.
        adLoader.loadAd(AdManagerAdRequest.Builder().build())

        // This call goes through callbackRef, so if a result had already cleared it, onStart would
        // be skipped.
        callbackRef.element?.onStart(this, scriptName)
    }
}
