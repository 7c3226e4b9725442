package com.dortalor.sdk.ik_sdk.ads4

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

/**
 * Wrapper giữ ad object cùng payload đi kèm.
 */
abstract class AdHolder(
    val adObject: Any?,
    private val payload: Any?,
    adFormat: String,
) {
    /**
     * Runs for every subclass; a null or non-IKSdkBaseLoadedAd adObject is left untouched.
     */
    init {
        // Đánh dấu ad đã được gắn vào view hiển thị
        (adObject as? IKSdkBaseLoadedAd)?.isDisplayAdView = true
    }

    // Trả payload của holder này nếu đối số cũng là một AdHolder.
    fun payloadOf(holder: Any?): Any? = if (holder is AdHolder) payload else null
}
