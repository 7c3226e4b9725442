package control

import event.PlayerControlEvent

/** Asks the main screen to open the player again when the queue opened from it closes. */
object OpenPlayerControl : PlayerControlEvent(true)

/** Tells the main screen that the queue scrolled to the playing song. */
object ScrollToPlayingControl : PlayerControlEvent(true)
