package com.dortalor.sdk.ik_sdk.ads5

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

/** The log line of a first-ads adapter that loaded. */
internal class ReadyState(private val adapter: IKAdapterDto) : () -> String {
    override fun invoke(): String = "loadFirstAdInner onAdLoaded ${adapter.adNetwork}"
}
