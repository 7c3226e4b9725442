/*
 * Title, message, button text, optional icon and claim count for a reward-claim prompt.
 */
package app.ads4

import androidx.compose.ui.graphics.ImageBitmap

data class ClaimRewardContent(
    val title: String,
    val message: String,
    val buttonText: String,
    val claimNumber: Int?,
    val icon: ImageBitmap?
)
