package app.ads4

import app.graphics.Image

/**
 * Pairs a position and app name with an Image, as a RewardState.
 */
class CurrentAppInfo(
    val position: Int,
    val currentAppName: String,
    val result: Image
) : RewardState()
