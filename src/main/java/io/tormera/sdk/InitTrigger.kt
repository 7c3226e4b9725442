/*
 * Names what started an SDK initialisation, each with a lowercase form of its name.
 */
package io.tormera.sdk

internal enum class InitTrigger {
    APP_STATE_CHANGE,
    NETWORK_STATE_CHANGE,
    SYNCHRONOUS_INITIALISATION,
    ASYNCHRONOUS_INITIALISATION;

    @get:Suppress("MemberVisibilityCanBePrivate")
    val lowerCaseName = name.lowercase()
}
