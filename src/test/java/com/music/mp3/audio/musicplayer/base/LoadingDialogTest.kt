/*
 * Checks the lyric search screen's loading dialog by calling its WebView client's callbacks
 * directly. Once the app reaches the main container, the test navigates to the search with a song
 * name. It then expects a LoadingDialog to show on page start, hide on page finish, and the same
 * instance to show again on the next start.
 */
package com.music.mp3.audio.musicplayer.base

import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.ShowCaseApplication
import com.music.mp3.audio.musicplayer.presentation.awaitTrue
import com.music.mp3.audio.musicplayer.presentation.lyric.SearchLyricFragment
import com.music.mp3.audio.musicplayer.presentation.startApp
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The loading dialog of the online lyric search: shown while a page loads, gone when it has loaded. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShowCaseApplication::class, qualifiers = "w411dp-h891dp-port-xxhdpi")
class LoadingDialogTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun `the lyric search shows the loading dialog from page start to page finish`() {
        val activity = startApp(tmp.newFolder("storage"))
        val host = activity.supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
        awaitTrue { host.navController.currentDestination?.id == R.id.mainContainerFragment }
        host.navController.navigate(R.id.searchLyricFragment, bundleOf(SearchLyricFragment.SONG_NAME_ARGS to "Harbour"))
        // navigate only queues the fragment transaction. Running it now makes the search fragment
        // the primary navigation fragment that the next line reads.
        host.childFragmentManager.executePendingTransactions()
        val search = host.childFragmentManager.primaryNavigationFragment as SearchLyricFragment
        val webView = search.requireView().findViewById<WebView>(R.id.webView)!!
        // The shadow returns the client the fragment installed, so calling its callbacks runs the
        // fragment's own page handling without loading anything.
        val client = shadowOf(webView).webViewClient

        client.onPageStarted(webView, "https://example.org/", null)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is LoadingDialog && dialog.isShowing)
        client.onPageFinished(webView, "https://example.org/")
        assertFalse(dialog.isShowing)

        // One manager per screen: the next page reuses the same dialog.
        client.onPageStarted(webView, "https://example.org/2", null)
        // If the second page start had built a new dialog, getLatestDialog would return that one
        // and this check would fail.
        assertSame(dialog, ShadowDialog.getLatestDialog())
        assertTrue(dialog.isShowing)
    }
}
