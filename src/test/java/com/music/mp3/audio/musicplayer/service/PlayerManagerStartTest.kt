package com.music.mp3.audio.musicplayer.service

import android.content.ComponentName
import android.content.Intent
import android.os.Binder
import android.os.IInterface
import androidx.media3.session.MediaSessionService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import kotlin.concurrent.thread

/** The first play of a session: the player manager connects a MediaController, which starts the service. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PlaybackTestApp::class)
class PlayerManagerStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private lateinit var f: PlaybackFixture

    @Before
    fun setUp() {
        f = PlaybackFixture(tmp.newFolder("music"), startService = false)
    }

    @After
    fun tearDown() = f.destroy()

    private val player get() = f.graph.exoPlayer
    private val queue get() = f.graph.queue

    @Test
    fun playerManagerStartsTheServiceThroughItsSessionWhenNotRunning() {
        // The host binds the service on demand: it is created when the controller first asks
        // for its session interface, as Android creates it on the first bind.
        val bindIntent = Intent(MediaSessionService.SERVICE_INTERFACE)
        val binder = object : Binder() {
            override fun queryLocalInterface(descriptor: String): IInterface? {
                if (f.controller == null) f.controller = Robolectric.buildService(MusicPlayerService::class.java, bindIntent).create()
                return f.service.onBind(bindIntent)!!.queryLocalInterface(descriptor)
            }
        }
        shadowOf(f.app).setComponentNameAndServiceForBindService(ComponentName(f.app, MusicPlayerService::class.java), binder)
        assertFalse(MusicPlayerService.isRunning.get())

        thread { runBlocking { f.graph.playerManager.startServiceIfNeed(f.songs, 2) } }
        assertTrue(f.idleUntil { player.mediaItemCount == 4 && player.playWhenReady })
        assertTrue(MusicPlayerService.isRunning.get())
        assertEquals(2, player.currentMediaItemIndex)
        assertEquals(f.songs[2].id, queue.currentSong.value?.id)
        // The song that started the service counts as played, as later ones do.
        assertTrue(f.idleUntil { runBlocking { f.graph.data.songs.getSongsFromLocations(listOf(f.songs[2].location)).getOrNull()!!.single() }.playCount == 1 })
    }
}
