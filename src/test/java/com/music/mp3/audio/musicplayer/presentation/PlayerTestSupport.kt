package com.music.mp3.audio.musicplayer.presentation

import android.os.Looper
import app.coroutine.DefaultAppCoroutineScope
import app.coroutine.DefaultCoroutineScopeProvider
import androidx.datastore.core.DataStoreFactory
import com.dortalor.global.data.datasource.datastore.DataStoreModule
import com.dortalor.global.data.datasource.datastore.LocalPreferencesStoreImpl
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.robolectric.Shadows.shadowOf

/** The real preferences store over a DataStore file in [dir]. */
fun preferencesStore(dir: File): LocalPreferencesStoreImpl {
    val scope = DefaultAppCoroutineScope(DefaultCoroutineScopeProvider())
    return LocalPreferencesStoreImpl(
        DataStoreFactory.create(DataStoreModule.localPreferencesSerializer(), scope = scope) { File(dir, "prefs.pb") },
        scope
    )
}

/** Runs the main looper until [done] holds (at most 30 s, for a loaded machine); view models post their work there. */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (!done()) {
        shadowOf(Looper.getMainLooper()).idle()
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
    }
}

/** Collects [flow] on the main thread into [into], as a screen would. */
fun <T> Flow<T>.collectInto(into: MutableList<T>): Job =
    CoroutineScope(Dispatchers.Main).launch { collect { into += it } }
