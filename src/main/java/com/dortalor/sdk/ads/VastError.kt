package com.dortalor.sdk.ads

/** Why a VAST video house ad could not be played. */
enum class VastError(val message: String) {
    ERROR_NO_NETWORK("No network"),
    ERROR_XML_PARSE("VAST document not readable"),
    ERROR_NO_MEDIA("No playable media file"),
    ERROR_VIDEO_ERROR("Video playback error");

    fun describe(): String = message
}
