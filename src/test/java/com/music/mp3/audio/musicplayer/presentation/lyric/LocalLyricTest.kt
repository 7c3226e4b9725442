/*
 * Follows "Add local lyric" on the lyric page. Lyric text is registered as the content of a
 * document URI, the add button is tapped, and the document picker is answered with that URI. The
 * test waits for ImportLyricDialog to show the text, taps import, and polls the database until the
 * song's lyric equals the text.
 */
package com.music.mp3.audio.musicplayer.presentation.lyric

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.music.mp3.audio.musicplayer.ShowCaseApplication
import com.music.mp3.audio.musicplayer.presentation.awaitTrue
import com.music.mp3.audio.musicplayer.presentation.database
import com.music.mp3.audio.musicplayer.presentation.tap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** "Add local lyric" on the lyric page: the picked file's text is imported as the song's lyric. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShowCaseApplication::class, qualifiers = "w411dp-h1600dp")
class LocalLyricTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun `a picked text file becomes the song's lyric through the import dialog`() {
        // Passing null starts the song with no lyric.
        val page = openLyricPage(tmp.newFolder("storage"), null)
        val lyric = "[00:01.00]Out past the harbour lights"
        val file = Uri.parse("content://com.android.externalstorage.documents/document/primary%3ALyrics%2Fharbour.lrc")
        // The content resolver returns these bytes when this URI is opened.
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStream(file, lyric.byteInputStream())
        tap(page.binding.tvAddLocalLyric)
        val activity = shadowOf(page.requireActivity())
        val picker = activity.nextStartedActivityForResult
        // The tap must have started a document picker.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        // Delivers the picker's result as if the file had been chosen.
        activity.receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(file))
        var dialog: ImportLyricDialog? = null
        // The lookup is assigned inside the condition so the dialog found can be used after the
        // wait.
        awaitTrue { dialog = page.childFragmentManager.findFragmentByTag("ImportLyricDialog") as ImportLyricDialog?; dialog?.view != null }
        assertEquals(lyric, dialog!!.binding.edtLyric.text.toString())
        tap(dialog!!.binding.btnImport)
        // Reads on the IO dispatcher; single() holds because the library has one song.
        awaitTrue { runBlocking(Dispatchers.IO) { database().songsDao().getSongs() }.single().lyric == lyric }
    }
}
