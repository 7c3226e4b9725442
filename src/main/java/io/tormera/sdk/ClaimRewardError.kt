package io.tormera.sdk

import naming.toNameKey

/**
 * Create a [ClaimRewardError] object with provided [type] and optional [message].
 *
 * The error is thrown when an attempt to claim a reward fails.
 *
 * @param type the cause of the error
 * @param message optional additional text message providing information about the error
 */
public class ClaimRewardError(
    public val type: Type,
    message: String? = null,
) : Exception(message) {

    /** Cause of [ClaimRewardError] thrown. */
    public enum class Type {

        /** Attempting to claim a reward before the SDK initialization has finished. */
        NOT_INITIALIZED,

        /** Attempting to claim a reward when there are no unclaimed rewards. */
        NO_UNCLAIMED_REWARDS,

        /** No active network connection. */
        NO_CONNECTION,

        /** Attempting to claim a reward while an ad is being shown. */
        AD_SHOWING,

        /** Unexpected error that should typically not occur. */
        INTERNAL_ERROR,

        /** Attempting to claim a reward after the application activity was closed by the system. */
        FORCE_CLOSED_BY_SYSTEM,

        /** Attempting to claim a reward after the application activity is finished or destroyed. */
        FORCE_CLOSED_BY_APPLICATION;

        /** Key derived from the name of the cause of [ClaimRewardError]. */
        @get:Suppress("MemberVisibilityCanBePrivate")
        public val nameKey: String = name.toNameKey()
    }
}
