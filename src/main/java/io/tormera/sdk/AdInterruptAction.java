/*
 * Defines two constants, SKIP_TO_COMPLETION and PAUSE_AD, with no other members.
 */
package io.tormera.sdk;

public enum AdInterruptAction {
    SKIP_TO_COMPLETION,
    PAUSE_AD
}
