package app.lyric

import com.music.mp3.audio.musicplayer.presentation.lyric.SearchLyricFragment

/** Takes the lyric confirmed in the import dialog back to the lyric page. */
class ImportLyricListener(private val fragment: SearchLyricFragment) {

    fun onImportSuccess(lyric: String) {
        fragment.goBack(lyric)
    }
}
