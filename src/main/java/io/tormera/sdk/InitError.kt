package io.tormera.sdk

import naming.toNameKey

/**
 * Create an [InitError] object with provided [type] and optional [message].
 *
 * The error is thrown when an attempt to initialize the SDK fails.
 *
 * @param type the cause of the error
 * @param message optional additional text message providing information about the error
 */
public class InitError(
    public val type: Type,
    message: String? = null,
) : Exception(message) {

    /** Cause of [InitError] thrown. */
    public enum class Type {

        /** The provided API key is invalid. */
        INVALID_API_KEY,

        /** The provided API key is not valid for this application bundle ID. */
        INVALID_API_KEY_FOR_BUNDLE_ID,

        /** Unexpected error that should typically not occur. */
        INTERNAL_ERROR;

        /** Key derived from the name of the cause of [InitError]. */
        @get:Suppress("MemberVisibilityCanBePrivate")
        public val nameKey: String = name.toNameKey()
    }
}
