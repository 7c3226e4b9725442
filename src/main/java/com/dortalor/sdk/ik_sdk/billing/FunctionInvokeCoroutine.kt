/*
 * Runs a plain function from inside a suspend call without suspending itself.
 */
package com.dortalor.sdk.ik_sdk.billing

internal class FunctionInvokeCoroutine(
    private val block: () -> Unit,
) {
    suspend fun run() {
        block()
    }
}
