package com.dortalor.sdk.ik_sdk.listener

import com.dortalor.android.sdk.data.dto.pub.IKAdError

/** The one outcome of a network's ad request: the network's ad object, or the error. */
interface LoadResultCallback {
    fun onSuccess(result: Any)

    fun onError(error: IKAdError)
}
