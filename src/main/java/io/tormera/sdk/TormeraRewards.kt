package io.tormera.sdk

/**
 * Represents claimed and unclaimed rewards.
 *
 * @property claimed List of claimed rewards, where each entry identifies
 * a specific reward that was successfully claimed.
 * @property unclaimed List of unclaimed rewards, where each entry identifies
 * a specific reward that can still be claimed.
 * An empty list means there are no unclaimed rewards.
 */
public data class TormeraRewards(
    public val claimed: List<String>,
    public val unclaimed: List<String>,
)
