package io.tormera.sdk

import naming.toNameKey

/**
 * Create a [ShowError] object with provided [type] and optional [message].
 *
 * The error is thrown when an attempt to show an ad fails.
 *
 * @param type the cause of the error
 * @param message optional additional text message providing information about the error
 */
public class ShowError(
    public val type: Type,
    message: String? = null,
) : Exception(message) {

    /** Cause of [ShowError] thrown. */
    public enum class Type {

        /** Attempting to show an ad before the SDK initialization has finished. */
        NOT_INITIALIZED,

        /** No ad is available to show. */
        NO_AD_AVAILABLE,

        /** The media file of the ad was not found. */
        MEDIA_FILE_NOT_FOUND,

        /** Error of the media player during playback of an ad. */
        MEDIA_PLAYER_ERROR,

        /** Error while showing an ad. */
        ERROR_WHILE_SHOWING,

        /** Attempting to show an ad after the application activity was closed by the system. */
        FORCE_CLOSED_BY_SYSTEM,

        /** Attempting to show an ad after the application activity is finished or destroyed. */
        FORCE_CLOSED_BY_APPLICATION,

        /** Attempting to show an ad while one is already showing. */
        ALREADY_SHOWING,

        /** The ad was skipped before it ended. */
        SKIPPED,

        /** Showing an ad when the claim rewards screen is open. */
        CLAIM_REWARDS_SCREEN_SHOWING,

        /** Unexpected error that should typically not occur. */
        INTERNAL_ERROR;

        /** Key derived from the name of the cause of [ShowError]. */
        @get:Suppress("MemberVisibilityCanBePrivate")
        public val nameKey: String = name.toNameKey()
    }
}
