/*
 * Serializable record of a granted reward, in which claimed is the only mutable field.
 */
package io.tormera.sdk

import app.ads4.Advertising
import java.io.Serializable

internal data class Reward(
    val id: String,
    val adType: AdType,
    var claimed: Boolean,
    val timestamp: Long,
    val advertising: Advertising,
    val clickSource: CtaStyle?,
) : Serializable
