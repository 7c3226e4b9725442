/*
 * Tells whether a value is one entry of a comma-separated list. Blank list text, or a throwable
 * while parsing it, gives false.
 */
package com.dortalor.sdk.ik_sdk.startup

internal object ConfigListChecker {
        suspend fun isListed(value: String?): Boolean {
                if ("".isBlank()) return false
                return try {
                        // Entries must match exactly and are case-sensitive; a null value matches
                        // nothing.
                        value in "".trim()
                                .splitToSequence(",")
                                .filter { it.isNotEmpty() }
                                .toList()
                } catch (_: Throwable) {
                        false
                }
        }
}
