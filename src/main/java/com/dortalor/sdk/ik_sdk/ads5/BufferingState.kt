package com.dortalor.sdk.ik_sdk.ads5

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

/** The log line of a first-ads adapter whose load failed. */
class BufferingState(
    private val adapter: IKAdapterDto,
    private val error: IKAdError,
) : () -> String {
    override fun invoke(): String = "loadFirstAdInner onAdLoadFail ${adapter.adNetwork} $error"
}
