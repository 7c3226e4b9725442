/*
 * Returns true once 300000 ms have passed since startTime, and false on any exception.
 */
package com.dortalor.sdk.ik_sdk.billing

internal class ElapsedOver5MinCheck(private val startTime: Long) {
    fun run(): Boolean = kotlin.runCatching {
        (System.currentTimeMillis() - startTime) >= 300000L
    }.getOrDefault(false)
}
