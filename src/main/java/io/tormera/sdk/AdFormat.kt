package io.tormera.sdk

/**
 * The kinds of media an ad can carry; the manifest request lists the formats of each that the
 * device plays. [mimePrefix] is the start of their MIME types ("video/avc", "audio/mp4a-latm").
 */
enum class AdFormat(val mimePrefix: String) {
    VIDEO("video/"),
    AUDIO("audio/"),
}
