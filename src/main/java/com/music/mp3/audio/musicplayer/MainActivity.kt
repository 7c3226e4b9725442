/*
 * Registers a MediaStore observer on external audio and sets up navigation for the screen.
 * setupData registers the injected observer with the content resolver, then inflates the main
 * navigation graph into the NavHostFragment in R.id.container. onDestroy drops any runs of the
 * observer still queued on its handler, then unregisters it.
 */
package com.music.mp3.audio.musicplayer

import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import androidx.navigation.fragment.NavHostFragment
import com.dortalor.global.data.medialocal.contentResolverSafe
import com.music.mp3.audio.musicplayer.databinding.ActivityMainBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.logging.AppLog
import app.playback.MediaStoreObserver

@AndroidEntryPoint
class MainActivity : InjectableActivity() {
    override fun onInflateView(inflater: LayoutInflater): ActivityMainBinding {
        return ActivityMainBinding.inflate(inflater)
    }

    @Inject
    lateinit var systemContentObserver: MediaStoreObserver

    override fun setupData(savedInstanceState: Bundle?) {
        // Passing true also notifies the observer of changes to any URI below the external audio
        // collection, such as a single track's row.
        systemContentObserver.context.contentResolverSafe.registerContentObserver(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            true,
            systemContentObserver
        )
        // initialize the navigation after binding the layout
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
        val navController = navHostFragment.navController
        val navInflater = navController.navInflater
        val graph = navInflater.inflate(R.navigation.main_nav_music_player)
        // The graph is set with no start arguments, so the start destination gets none.
        navController.setGraph(graph, null)
    }

    override fun onDestroy() {
        // Clearing queued runs before unregistering stops the observer from running after the
        // activity is gone.
        systemContentObserver.handler.removeCallbacks(systemContentObserver)
        systemContentObserver.context.contentResolverSafe.unregisterContentObserver(
            systemContentObserver
        )
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        AppLog.logger.tag("MusicPlayerService")
        AppLog.logger.debug("onNewIntent: $intent")
    }
}
