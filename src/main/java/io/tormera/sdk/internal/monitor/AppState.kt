/*
 * Two app visibility states, each with a lower-case label; FOREGROUND gives "foreground".
 */
package io.tormera.sdk.internal.monitor

internal enum class AppState {
    FOREGROUND,
    BACKGROUND,
    ;

    val label = name.lowercase()
}
