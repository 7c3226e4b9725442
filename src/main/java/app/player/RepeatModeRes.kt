package app.player

import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.player.RepeatMode

/** The icon the player and queue screens show for a repeat mode. */
val RepeatMode.iconRes: Int
    get() = when (this) {
        RepeatMode.NO_REPEAT -> R.drawable.ic_player_repeat_off
        RepeatMode.REPEAT_ALL -> R.drawable.ic_player_repeat
        RepeatMode.REPEAT_ONE -> R.drawable.ic_player_repeat_one
    }

/** The message shown when the repeat mode changes to this one. */
val RepeatMode.messageResId: Int
    get() = when (this) {
        RepeatMode.NO_REPEAT -> R.string.msg_repeat_off
        RepeatMode.REPEAT_ALL -> R.string.msg_repeat_all
        RepeatMode.REPEAT_ONE -> R.string.msg_repeat_one
    }
