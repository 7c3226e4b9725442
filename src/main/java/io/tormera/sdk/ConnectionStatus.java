/*
 * Defines two constants, ONLINE and OFFLINE, with no other members.
 */
package io.tormera.sdk;

public enum ConnectionStatus {
    ONLINE,
    OFFLINE
}
