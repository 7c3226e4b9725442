package com.dortalor.android.sdk.data.dto.pub

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.applovin.mediation.MaxError
import com.google.android.gms.ads.AdError

/**
 * An ad failure as the app sees it: a code and a message.
 */
class IKAdError(val code: Int, val message: String) {
    constructor(errorCode: IKSdkErrorCode) : this(errorCode.code, errorCode.message)
    constructor(error: AdError) : this(error.code, error.message)
    constructor(error: MaxError) : this(error.code, error.message)

    override fun toString(): String = "IKAdError(code=$code, message=$message)"
}
