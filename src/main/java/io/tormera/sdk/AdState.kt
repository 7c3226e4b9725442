/*
 * The SDK's possible states; initialization and the end of the reward screen both set IDLE.
 */
package io.tormera.sdk

enum class AdState {
    INITIALIZING,
    SHOWING_AD,
    SHOWING_CLAIM_REWARD,
    IDLE
}
