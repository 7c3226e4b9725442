package com.dortalor.sdk.ik_sdk.billing

/** Holds the SDK's one [BillingCore]. */
object BillingHolder {
    val core: BillingCore by lazy { BillingCore() }

    val instance: BillingCore
        get() = core

    fun dispatch(block: () -> Unit) = core.dispatch(block)
}
