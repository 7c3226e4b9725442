// Stand-in for the Moloco SDK (not served by any registry): the init tracking interface.
package com.moloco.sdk.internal.services.init

import com.moloco.sdk.Init.SDKInitResponse.Region
import com.moloco.sdk.internal.InitTrackingResult

interface InitTrackingApi {
    fun reportInitTracking(result: InitTrackingResult, region: Region)
}
