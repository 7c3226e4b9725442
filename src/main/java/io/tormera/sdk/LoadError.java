/*
 * Defines two constants, NOT_FOUND and INTERNAL_ERROR, with no other members.
 */
package io.tormera.sdk;

public enum LoadError {
    NOT_FOUND,
    INTERNAL_ERROR
}
