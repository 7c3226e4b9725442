/*
 * Stores a billing holder, an optional listener and a refresh flag, and when invoked runs the
 * holder core's reCheckIap with the listener and the flag.
 */
package com.dortalor.sdk.ik_sdk.billing

import app.listener.BillingResultListener

class ProductLoadLambda(service: BillingHolder, request: BillingResultListener?, forceRefresh: Boolean) {
    private val service = service
    private val request = request
    private val forceRefresh = forceRefresh
    suspend fun invoke() { service.core.reCheckIap(request, forceRefresh) }
}
