/*
 * Defines three constants, REWARDED, INTERSTITIAL and BANNER, with no other members.
 */
package io.tormera.sdk;

public enum AdType {
    REWARDED,
    INTERSTITIAL,
    BANNER
}
