package com.music.mp3.audio.musicplayer.service

import android.content.Intent
import android.media.audiofx.AudioEffect
import android.os.Looper
import org.robolectric.shadows.ShadowAudioEffect
import java.util.UUID
import com.dortalor.global.data.song
import com.dortalor.global.domain.model.Song
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import java.io.File
import java.time.Duration

/** The app's singletons, a library of short WAV songs, and the started music service. */
class PlaybackFixture(dir: File, count: Int = 4, startService: Boolean = true) {
    val app = RuntimeEnvironment.getApplication() as PlaybackTestApp

    init {
        // The device's audio effects, which the host lacks: the equalizer and the effects the
        // service applies can then attach to the player's session.
        listOf(
            AudioEffect.EFFECT_TYPE_EQUALIZER, AudioEffect.EFFECT_TYPE_BASS_BOOST,
            AudioEffect.EFFECT_TYPE_VIRTUALIZER, AudioEffect.EFFECT_TYPE_PRESET_REVERB
        ).forEach { type ->
            ShadowAudioEffect.addEffect(
                AudioEffect.Descriptor(type.toString(), UUID.randomUUID().toString(), AudioEffect.EFFECT_INSERT, "$type", "host")
            )
        }
    }

    val graph = app.graph
    val songs: List<Song>
    var controller: ServiceController<MusicPlayerService>? = null
    val service: MusicPlayerService get() = controller!!.get()

    init {
        val locations = (0 until count).map { wav(File(dir, "song$it.wav")).path }
        songs = runBlocking {
            graph.data.db.songsDao().insertAllSongs(locations.mapIndexed { i, path -> song(path, "Song $i") })
            graph.data.songs.getSongsFromLocations(locations).getOrNull()!!.sortedBy { it.title }
        }
        if (startService) controller = Robolectric.buildService(MusicPlayerService::class.java).create()
        idleUntil { true }
    }

    /** Sends the broadcast the player screen's PendingIntents send. */
    fun broadcast(action: String) {
        app.sendBroadcast(
            Intent("com.music.mp3.audio.musicplayer").putExtra("audio_control", "com.music.mp3.audio.musicplayer.$action")
        )
        idleUntil { true }
    }

    fun play(from: Int, playWhenReady: Boolean = true) = runBlocking {
        graph.playerManager.startServiceIfNeed(songs, from, playWhenReady)
        idleUntil { true }
    }

    /** The songs last a second: the current one repeats, so it stays current while a test acts. */
    fun repeatOne() {
        graph.queue.setRepeatMode(com.music.mp3.audio.musicplayer.player.RepeatMode.REPEAT_ONE)
        check(idleUntil { graph.exoPlayer.repeatMode == androidx.media3.common.Player.REPEAT_MODE_ONE })
    }

    /** Runs the main looper until the check passes (at most 20 s, as a loaded machine may need). */
    fun idleUntil(check: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (check()) return true
            if (System.currentTimeMillis() > end) return false
            Thread.sleep(10)
        }
    }

    /** Runs the main looper for a while, for changes that show no sign of having arrived. */
    fun settle(ms: Long = 500) {
        val end = System.currentTimeMillis() + ms
        idleUntil { System.currentTimeMillis() > end }
    }

    fun destroy() {
        controller?.destroy()
        graph.exoPlayer.release()
    }

    companion object {
        /** One second of 16-bit mono silence at 8 kHz. */
        fun wav(file: File): File {
            val data = ByteArray(16_000)
            fun le(v: Int, n: Int) = ByteArray(n) { (v shr (8 * it)).toByte() }
            val header = "RIFF".toByteArray() + le(36 + data.size, 4) + "WAVEfmt ".toByteArray() +
                le(16, 4) + le(1, 2) + le(1, 2) + le(8_000, 4) + le(16_000, 4) + le(2, 2) + le(16, 2) +
                "data".toByteArray() + le(data.size, 4)
            file.parentFile?.mkdirs()
            return file.apply { writeBytes(header + data) }
        }
    }
}
