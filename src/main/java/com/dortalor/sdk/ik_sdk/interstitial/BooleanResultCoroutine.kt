/*
 * Wraps a Boolean and returns it unchanged from run.
 */
package com.dortalor.sdk.ik_sdk.interstitial

class BooleanResultCoroutine(
    private val value: Boolean
) {
    fun run(): Boolean {
        return value
    }
}
