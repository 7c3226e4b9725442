package player.playback

/** Counts down a sleep time and pauses playback at zero. */
interface SleepTimerMusic {
    fun startTimer(duration: Long)
    fun cancel()
}
