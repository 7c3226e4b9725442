/*
 * A MapCallback that ignores both success and failure, for a caller that needs no reaction.
 */
package com.dortalor.sdk.ik_sdk.ads

import com.dortalor.android.sdk.data.dto.pub.IKRemoteConfigValue
import app.listener.MapCallback

class EmptyResultCallback : MapCallback {
    override fun onSuccess(data: HashMap<*, *>) {}

    override fun onFail() {}
}
