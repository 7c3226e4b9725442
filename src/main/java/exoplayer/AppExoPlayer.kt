package exoplayer

import androidx.media3.exoplayer.ExoPlayer

/** The app's one ExoPlayer, shared by the music service, the equalizer and the screens. */
interface AppExoPlayer : ExoPlayer
