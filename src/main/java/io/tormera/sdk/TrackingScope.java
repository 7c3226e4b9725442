/*
 * Defines two constants, NETWORK and APP, with no other members.
 */
package io.tormera.sdk;

public enum TrackingScope {
    NETWORK,
    APP
}
