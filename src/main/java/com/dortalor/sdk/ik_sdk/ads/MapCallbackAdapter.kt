/*
 * Adapts a MapCallback to DataCallback by passing success data straight through; a failure becomes
 * a plain onFail, and the IKError is dropped.
 */
package com.dortalor.sdk.ik_sdk.ads

import com.dortalor.android.sdk.data.dto.pub.IKError
import com.dortalor.android.sdk.data.dto.pub.IKRemoteConfigValue
import app.listener.DataCallback
import app.listener.MapCallback

class MapCallbackAdapter(
    private val callback: MapCallback
) : DataCallback {
    override fun onSuccess(data: HashMap<String, Any>) {
        callback.onSuccess(data)
    }

    override fun onFail(e: IKError?) {
        callback.onFail()
    }
}
