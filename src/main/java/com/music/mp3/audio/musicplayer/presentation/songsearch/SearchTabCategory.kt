package com.music.mp3.audio.musicplayer.presentation.songsearch

import androidx.annotation.StringRes
import com.music.mp3.audio.musicplayer.R

/** The search screen's tabs, in the order SongSearchFragment adds them. */
enum class SearchTabCategory(@StringRes val titleRes: Int) {
    SEARCH_ALL(R.string.tab_all),
    SONG(R.string.tab_songs),
    PLAYLIST(R.string.tab_playlists),
    FOLDER(R.string.tab_folders),
    ALBUM(R.string.tab_albums),
    ARTIST(R.string.tab_artists)
}
