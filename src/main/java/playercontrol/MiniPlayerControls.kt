package playercontrol

import event.PlayerControlEvent

/** Asks the main screen to close the mini player and its panel. */
object CloseMiniPlayer : PlayerControlEvent(false)

/** Asks the main screen to show the interstitial ad set for closing the player, then close it. */
object CloseMiniPlayerWithInterAd : PlayerControlEvent(false)
