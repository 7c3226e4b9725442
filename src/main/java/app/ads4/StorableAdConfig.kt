/*
 * Stored ad settings: cpi, optional skip and prompt, and audio mute.
 */
package app.ads4

internal data class StorableAdConfig(
    val cpi: Double,
    val skip: StorableSkip?,
    val prompt: StorablePrompt?,
    val audioMuted: Boolean
)
