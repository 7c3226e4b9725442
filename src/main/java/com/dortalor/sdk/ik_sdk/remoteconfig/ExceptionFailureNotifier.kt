/*
 * Reports a caught exception to a DataCallback by wrapping it in IKError and calling onFail.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import app.listener.DataCallback
import com.dortalor.android.sdk.data.dto.pub.IKError

class ExceptionFailureNotifier(
    private val callback: DataCallback,
    private val error: Exception
) {
    suspend operator fun invoke() {
        callback.onFail(IKError(error))
    }
}
