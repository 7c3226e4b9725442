package player.playback

import exoplayer.AppExoPlayer

/** Hands the app's player to the screens that seek and read its position. */
class ExoPlayerController(val player: AppExoPlayer)
