/*
 * Defines two constants, PRIMARY and SECONDARY, with no other members.
 */
package io.tormera.sdk;

public enum Priority {
    PRIMARY,
    SECONDARY
}
