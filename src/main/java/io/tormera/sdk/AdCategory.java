/*
 * Defines two constants, REWARDED and INTERSTITIAL, with no other members.
 */
package io.tormera.sdk;

public enum AdCategory {
    REWARDED,
    INTERSTITIAL
}
