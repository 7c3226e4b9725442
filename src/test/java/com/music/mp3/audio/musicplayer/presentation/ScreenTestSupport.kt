package com.music.mp3.audio.musicplayer.presentation

import android.Manifest
import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.media3.session.MediaSessionService
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dortalor.global.data.database.MusicPlayerAppDatabase
import com.dortalor.global.data.mp3
import com.music.mp3.audio.musicplayer.AppSingletonComponent
import com.music.mp3.audio.musicplayer.MainActivity
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.ShowCaseApplication
import host.mediastore.AudioMediaStoreProvider
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Starts the app (its Application, then MainActivity) over a device whose music is in [storage]. */
fun startApp(storage: File): MainActivity = startAppController(storage).get()

/** As [startApp], returning the activity's controller (for Home and back). */
fun startAppController(storage: File): ActivityController<MainActivity> {
    AudioMediaStoreProvider.root = storage
    Robolectric.setupContentProvider(AudioMediaStoreProvider::class.java, MediaStore.AUTHORITY)
    val app = RuntimeEnvironment.getApplication() as ShowCaseApplication
    shadowOf(app).declareActionUnbindable(MediaSessionService.SERVICE_INTERFACE)
    return Robolectric.buildActivity(MainActivity::class.java).setup()
}

/** Opens [screen] over the activity's content, as its navigation host would. */
fun <F : Fragment> MainActivity.open(screen: F): F {
    supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
    return screen
}

/**
 * Starts the app over [storage] and lets it run from the splash to the main container; returns the
 * navigation host of the home graph, through which the library's screens are reached.
 */
fun startToHome(storage: File): NavHostFragment {
    val activity = startApp(storage)
    var home: NavHostFragment? = null
    awaitTrue {
        val main = (activity.supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment
        home = main?.childFragmentManager?.findFragmentById(R.id.homeNavHostFragment) as NavHostFragment?
        home?.view != null
    }
    return home!!
}

/** Goes through the home graph's [action] and returns the screen it shows. */
@Suppress("UNCHECKED_CAST")
fun <F : Fragment> NavHostFragment.go(action: Int, args: Bundle? = null): F {
    navController.navigate(action, args)
    childFragmentManager.executePendingTransactions()
    return childFragmentManager.primaryNavigationFragment as F
}

/** The titles ([titleId]) of the rows that the list [listId] of [fragment] shows. */
fun rowTitles(fragment: Fragment, listId: Int, titleId: Int): List<String> {
    val list = fragment.view?.findViewById<RecyclerView>(listId) ?: return emptyList()
    return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(titleId)?.text?.toString() }
}

/** The row of [listId] whose [titleId] reads [title], once it shows. */
fun row(fragment: Fragment, listId: Int, titleId: Int, title: String): View {
    var found: View? = null
    awaitTrue {
        val list = fragment.view?.findViewById<RecyclerView>(listId)
        found = list?.let { l -> (0 until l.childCount).map(l::getChildAt) }
            ?.firstOrNull { it.findViewById<TextView>(titleId)?.text?.toString() == title }
        found != null
    }
    return found!!
}

/** The fragments under [fm], their children's included. */
fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

/** [view]'s bounds in its window. */
fun windowRect(view: View) = IntArray(2).let { view.getLocationInWindow(it); Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }

/** A finger's tap at the centre of [view], through the window. */
fun finger(view: View) {
    val (x, y) = windowRect(view).let { it.exactCenterX() to it.exactCenterY() }
    val t = SystemClock.uptimeMillis()
    listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)
        .forEach { view.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, it, x, y, 0)) }
}

/** Taps [view] once the safe-click interval since the last tap has passed. */
fun tap(view: View) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    view.performClick()
}

/**
 * Runs the main looper (its clock on by [step] a turn) and real time, for the app's own threads,
 * until [condition] holds, at most 30 s.
 */
fun awaitTrue(step: Duration = Duration.ofMillis(50), condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(step)
        Thread.sleep(10)
    }
}

/** The app's Room database. */
fun database(): MusicPlayerAppDatabase {
    val app = RuntimeEnvironment.getApplication() as ShowCaseApplication
    return (app.generatedComponent() as AppSingletonComponent).musicPlayerAppDatabaseProvider.get() as MusicPlayerAppDatabase
}

/**
 * Starts the app, with the permissions it asks for granted, over a device that holds one mp3 for each of
 * [titles], and waits until the scan has put them in the library; returns the home graph's host.
 */
fun startLibrary(storage: File, vararg titles: String): NavHostFragment {
    titles.forEachIndexed { i, title -> mp3(storage, "$i.mp3", title, "The Tide", "Coastline") }
    shadowOf(RuntimeEnvironment.getApplication())
        .grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_MEDIA_AUDIO)
    val home = startToHome(storage)
    awaitTrue { runBlocking { database().songsDao().getSongs() }.size == titles.size }
    return home
}
