/*
 * Wraps a plain block so it can be invoked from suspend code.
 */
package com.dortalor.sdk.ads

internal class SuspendBlockRunner(
    private val block: () -> Unit
) {
    suspend fun run() {
        block()
    }
}
