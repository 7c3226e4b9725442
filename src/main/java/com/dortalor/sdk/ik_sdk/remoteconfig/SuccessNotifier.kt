/*
 * Tells a DataCallback of success, passing the stored init result from AppConfigHolder.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import app.listener.DataCallback

class SuccessNotifier(
    private val callback: DataCallback
) {
    suspend operator fun invoke() {
        callback.onSuccess(AppConfigHolder.getResultInit())
    }
}
