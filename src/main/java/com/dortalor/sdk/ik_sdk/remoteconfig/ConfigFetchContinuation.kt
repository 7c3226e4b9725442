/*
 * Holds the suspended state of RemoteConfigManager.fetchConfig: each resume stores the outcome,
 * marks label and calls fetchConfig again with this same object.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation that resumes RemoteConfigManager.fetchConfig after a suspension.
internal class ConfigFetchContinuation(
    completion: ContinuationImpl?,
): ContinuationImpl(completion) {
    var intState: Int = 0
    var stringState: String? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Or-ing with Int.MIN_VALUE sets only the sign bit, so the lower bits of label are kept.
        this.label = this.label or Int.MIN_VALUE
        return RemoteConfigManager.fetchConfig(this)
    }
}
