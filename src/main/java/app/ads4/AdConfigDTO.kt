/*
 * Gson-mapped ad configuration: a cpi number plus an optional nested block of skip, prompt and
 * audio settings, each field keyed by its snake_case JSON name.
 */
package app.ads4

import com.google.gson.annotations.SerializedName

data class AdConfigDTO(
    @SerializedName("cpi")
    val cpi: Double = 0.0,
    @SerializedName("config")
    val config: ConfigDTO?,
) {
    /**
     * Every setting is nullable, so callers must handle a key that is missing from the JSON.
     */
    data class ConfigDTO(
        @SerializedName("skip_enabled")
        val skipEnabled: Boolean?,
        @SerializedName("skip_countdown")
        val skipCountdown: Int?,
        @SerializedName("skip_delay")
        val skipDelay: Int?,
        @SerializedName("prompt_playback")
        val promptPlayback: Boolean?,
        @SerializedName("prompt_dismiss")
        val promptDismiss: Boolean?,
        @SerializedName("audio_muted")
        val audioMuted: Boolean?,
    )
}
