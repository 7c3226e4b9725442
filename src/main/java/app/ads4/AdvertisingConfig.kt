/*
 * Ad settings: a cpi value, optional skip and prompt, and an audio mute flag.
 */
package app.ads4

data class AdvertisingConfig(
    val cpi: Double,
    val skip: Skip?,
    val prompt: Prompt?,
    val audioMuted: Boolean
)
