package com.dortalor.sdk.ik_sdk.ads5

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

/** Orders the interstitial config's adapters for a load: the highest show priority first. */
internal class PlayingState : Comparator<IKAdapterDto> {
    override fun compare(a: IKAdapterDto, b: IKAdapterDto): Int = (b.showPriority ?: 0).compareTo(a.showPriority ?: 0)
}
