package com.dortalor.sdk.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto

/** Orders the cached ads best first: the higher priority, then the one loaded earlier. */
class AdComparator : Comparator<IKSdkBaseLoadedAd> {
    override fun compare(a: IKSdkBaseLoadedAd, b: IKSdkBaseLoadedAd): Int =
        compareValuesBy(b, a, { it.adPriority }, { -it.lastTimeLoaded })
}

/** Orders a waterfall's units by priority, highest first; a missing priority counts as 0. */
class AdPriorityComparator : Comparator<IKAdUnitDto> {
    override fun compare(a: IKAdUnitDto, b: IKAdUnitDto): Int = (b.adPriority ?: 0).compareTo(a.adPriority ?: 0)
}
