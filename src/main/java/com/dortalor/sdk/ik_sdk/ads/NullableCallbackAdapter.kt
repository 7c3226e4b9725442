/*
 * Works like MapCallbackAdapter but accepts a null MapCallback; with null, both success and
 * failure are silently dropped. The IKError is never forwarded.
 */
package com.dortalor.sdk.ik_sdk.ads

import com.dortalor.android.sdk.data.dto.pub.IKError
import com.dortalor.android.sdk.data.dto.pub.IKRemoteConfigValue
import app.listener.DataCallback
import app.listener.MapCallback

internal class NullableCallbackAdapter(private val callback: MapCallback?) : DataCallback {
    override fun onSuccess(data: HashMap<String, Any>) {
        callback?.onSuccess(data)
    }

    override fun onFail(e: IKError?) {
        callback?.onFail()
    }
}
