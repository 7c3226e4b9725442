package com.dortalor.sdk.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.sdk.ik_sdk.startup.AdLogger
import kotlinx.coroutines.Job

/**
 * One ad format's controller: it holds that format's loader of each network (null where the
 * format has none) and the format's loading flag. The formats' objects (RewardAds,
 * NativeController, ...) extend it.
 */
abstract class AdCacheManager {
    abstract val adFormat: IKAdFormat

    open val adMobAd: AdLoader2? get() = null
    open val adManagerAd: AdLoader2? get() = null
    open val maxAd: AdLoader2? get() = null
    open val fairBidAd: AdLoader2? get() = null
    /** The house (AD_IK) network's loader. */
    open val placeholderAd: AdLoader2? get() = null

    @Volatile
    var isLoading = false
        private set

    fun setLoading(loading: Boolean) {
        isLoading = loading
    }

    fun log(step: String, message: () -> String) = AdLogger.log("IK_" + adFormat.value) { step + ": " + message() }

    companion object {
        /** Ends the job that a show held open (its timeout or its load); null ends nothing. */
        fun release(job: Any?) {
            (job as? Job)?.cancel()
        }
    }
}
