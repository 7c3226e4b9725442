package model

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto

/** A loaded ad picked for a show, with the network and priorities it was picked by. */
class AdObjectHolder(
    val adObject: IKSdkBaseLoadedAd?,
    val priority: SDKAdPriorityDto?,
)
