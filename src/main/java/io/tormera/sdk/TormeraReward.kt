package io.tormera.sdk

/** Represents a reward */
public data class TormeraReward(public val id: String)
