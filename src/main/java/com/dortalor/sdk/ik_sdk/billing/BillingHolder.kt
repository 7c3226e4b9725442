package com.dortalor.sdk.ik_sdk.billing

import com.dortalor.sdk.ik_sdk.listeners.BillingEventListener
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope

/** Holds the SDK's one [BillingCore]. */
object BillingHolder {
    val core: BillingCore by lazy { BillingCore() }

    val instance: BillingCore
        get() = core

    fun dispatch(block: () -> Unit) = core.dispatch(block)

    /** The app's billing listener, held by the core. */
    val listener: BillingEventListener? get() = core.listener

    fun logEvent(tag: String, message: () -> String) = BillingCore.logEvent(tag, message)

    val scope: CoroutineScope get() = core.scope

    fun setInitStored(store: AtomicBoolean, value: Boolean) = store.set(value)
}
