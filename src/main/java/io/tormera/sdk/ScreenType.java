/*
 * Defines two constants, CLAIM_REWARD_SCREEN and AD_COMPLETION_SCREEN, with no other members.
 */
package io.tormera.sdk;

public enum ScreenType {
    CLAIM_REWARD_SCREEN,
    AD_COMPLETION_SCREEN
}
