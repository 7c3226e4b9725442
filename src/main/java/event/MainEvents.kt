package event

import androidx.annotation.StringRes

/** A message for the user: a string resource and, when [count] is given, the count it formats. */
data class ShowStringMessage(@StringRes val messageRes: Int, val count: Int? = null)

/** The song is already in the chosen playlist. */
class AlreadyExists

/**
 * Asks the main container to show (true) or hide (false) the player controls, while a screen that
 * covers them is open.
 */
open class PlayerControlEvent(val isShow: Boolean)

/** No player-control request has been made yet. */
object NoEvent : PlayerControlEvent(true)
