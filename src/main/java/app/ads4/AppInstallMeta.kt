/*
 * Display state for a rewarded or install ad: view size, online flag, icon, unclaimed reward count
 * and click target.
 */
package app.ads4

import androidx.compose.ui.graphics.ImageBitmap
import io.tormera.sdk.DisplaySize

internal data class AppInstallMeta(
    val viewType: DisplaySize?,
    val isOnline: Boolean,
    val isRewarded: Boolean,
    val iconBitmap: ImageBitmap?,
    val unclaimedRewards: Int,
    val storeProduct: RewardClickTarget
)
