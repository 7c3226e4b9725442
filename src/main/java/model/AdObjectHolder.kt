package model

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.dortalor.sdk.ik_sdk.ads4.AdHolder

/**
 * A loaded ad picked for a show, with the network and priorities it was picked by: the holder
 * ([AdHolder]) whose payload, the priorities, names the network that shows it.
 */
class AdObjectHolder(
    adObject: IKSdkBaseLoadedAd?,
    val priority: SDKAdPriorityDto?,
) : AdHolder(adObject, priority, "native")
