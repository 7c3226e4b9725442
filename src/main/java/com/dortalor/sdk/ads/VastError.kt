package com.dortalor.sdk.ads

/** Why a VAST video house ad could not be played. */
enum class VastError(val message: String) {
    ERROR_NO_NETWORK("No network"),
}
