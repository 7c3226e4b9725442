/*
 * Saves the state of a suspended AdRepository2.loadBackupAd call, including an r_2 value in flag,
 * and re-enters loadBackupAd with itself when resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dortalor.sdk.ik_sdk.banner

import kotlin.coroutines.jvm.internal.ContinuationImpl
import vm.r_2

// Continuation of AdRepository2.loadBackupAd
internal class BackupAdContinuation(
    @JvmField val repository: AdRepository2,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField
    var flag: r_2? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        // Whatever loadBackupAd returns, a value or the suspension marker, goes straight back to
        // ContinuationImpl.resumeWith.
        return repository.loadBackupAd(null, null, null, null, null, this)
    }
}
