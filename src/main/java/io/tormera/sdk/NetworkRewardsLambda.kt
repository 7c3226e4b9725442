/*
 * Turns a ShowState into the claim-reward screen state and passes it to the view model in one
 * updateState call. If hasShow is set and there is at least one reward, it builds CurrentAppInfo
 * from the reward count and the first reward's target app. In every other case it clears isLoading
 * and uses EmptyState.
 */
package io.tormera.sdk

import app.ads4.AssetLoader
import app.ads4.ClaimRewardCommunication
import app.ads4.ClaimRewardViewModel
import app.ads4.CurrentAppInfo
import app.ads4.EmptyState
import app.ads4.ShowState
import androidx.compose.ui.graphics.ImageBitmap

internal class NetworkRewardsLambda(
    private val controller: ClaimRewardViewModel,
    private val snapshot: ClaimRewardCommunication,
) : (ShowState) -> Unit {

    override fun invoke(it: ShowState) {
        val next = when {
            it.hasShow && snapshot.rewards.isNotEmpty() -> {
                val firstReward = snapshot.rewards.first()
                // An image loader of any other type throws ClassCastException here.
                val assetLoader = snapshot.imageLoader as AssetLoader
                val targetApp = firstReward.advertising.targetApp
                val iconPath = targetApp.iconUrl
                val resolvedIcon = if (iconPath == null) {
                    null
                } else {
                    val asset = assetLoader.instantLoad(iconPath)
                    // A failed load gives a null icon instead of throwing.
                    val safeIcon = asset.result.getOrNull()
                    safeIcon as ImageBitmap?
                }
                // The count is the whole list size, so three rewards give 3, even though only the
                // first reward is shown.
                CurrentAppInfo(
                    snapshot.rewards.size,
                    targetApp.storeName,
                    resolvedIcon,
                )
            }

            else -> {
                controller.isLoading.value = false
                EmptyState.INSTANCE
            }
        }
        controller.updateState(next)
    }
}
