/*
 * A RewardState holding a position, an app name and an optional bitmap.
 */
package app.ads4

import androidx.compose.ui.graphics.ImageBitmap

class CurrentAppInfo(
    val position: Int,
    val currentAppName: String,
    val result: ImageBitmap?
) : RewardState()
