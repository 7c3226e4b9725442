package com.dortalor.sdk.ik_sdk.flows

/** Where a custom event's network start stands. */
enum class InitStatus {
    NOT_INITIALIZED,
    INITIALIZING,
    INITIALIZED_SUCCESS,
    INITIALIZED_FAILURE,
}
