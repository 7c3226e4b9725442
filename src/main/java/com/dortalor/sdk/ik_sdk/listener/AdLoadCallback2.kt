package com.dortalor.sdk.ik_sdk.listener

import com.dortalor.android.sdk.data.dto.pub.IKAdError

/** The outcome of one network request for an ad object of type [T]: the object, or the error. */
interface AdLoadCallback2<T> {
    fun onSuccess(result: T)

    fun onFailure(error: IKAdError)
}
