/*
 * Defines two constants, SMALL and FULLSCREEN, with no other members.
 */
package io.tormera.sdk;

public enum DisplaySize {
    SMALL,
    FULLSCREEN
}
