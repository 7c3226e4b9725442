package com.music.mp3.audio.musicplayer.presentation

import android.provider.MediaStore
import androidx.fragment.app.Fragment
import androidx.media3.session.MediaSessionService
import com.music.mp3.audio.musicplayer.MainActivity
import com.music.mp3.audio.musicplayer.ShowCaseApplication
import host.mediastore.AudioMediaStoreProvider
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts the app (its Application, then MainActivity) over a device whose music is in [storage]. */
fun startApp(storage: File): MainActivity {
    AudioMediaStoreProvider.root = storage
    Robolectric.setupContentProvider(AudioMediaStoreProvider::class.java, MediaStore.AUTHORITY)
    val app = RuntimeEnvironment.getApplication() as ShowCaseApplication
    shadowOf(app).declareActionUnbindable(MediaSessionService.SERVICE_INTERFACE)
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

/** Opens [screen] over the activity's content, as its navigation host would. */
fun <F : Fragment> MainActivity.open(screen: F): F {
    supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
    return screen
}
