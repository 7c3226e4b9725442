package com.dortalor.sdk.ik_sdk.billing

import app.callback.ErrorListener
import com.dortalor.sdk.ik_sdk.listeners.BillingEventListener
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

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

    /** A price as text: grouped, up to two decimals ("4.99", "20,000"). */
    fun formatPrice(core: BillingCore, price: Double): String =
        DecimalFormat("#,##0.##", DecimalFormatSymbols(Locale.US)).format(price)

    /** The price of in-app product [productId] reaches [listener] on the main thread (or its onError). */
    fun getPriceInApp(productId: String, listener: ErrorListener?) {
        core.scope.launch { ProductEventSender(productId, listener, 0)() }
    }

    /** The price of subscription [productId] reaches [listener] on the main thread (or its onError). */
    fun getPriceSubs(productId: String, listener: ErrorListener?) {
        core.scope.launch { SubscriptionQueryLambda(productId, ProductDetailsCallback3(listener, 0)).invoke() }
    }
}
