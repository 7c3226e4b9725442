package com.dortalor.sdk.ik_sdk.flows

import kotlinx.coroutines.flow.FlowCollector

internal class FlowErrorHandler {
    // Errors from the flow are ignored.
    suspend fun handle(collector: FlowCollector<*>, e: Throwable) {
    }
}
