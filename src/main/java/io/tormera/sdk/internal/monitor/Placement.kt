/*
 * Two placement kinds, each with a lower-case label; APP_SHEET gives "app_sheet".
 */
package io.tormera.sdk.internal.monitor

internal enum class Placement {
    APP_SHEET,
    OTHER,
    ;

    val label = name.lowercase()
}
