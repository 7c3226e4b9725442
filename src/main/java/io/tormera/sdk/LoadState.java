/*
 * Defines three constants, LOADED, LOADING and IDLE, with no other members.
 */
package io.tormera.sdk;

public enum LoadState {
    LOADED,
    LOADING,
    IDLE
}
