package com.music.mp3.audio.musicplayer.presentation.home

import androidx.annotation.StringRes
import com.music.mp3.audio.musicplayer.R

/**
 * The home tabs, in page order: HomePagerAdapter picks each page's fragment by ordinal and HomeFragment
 * titles each tab by position.
 */
enum class TabCategory(@StringRes val titleRes: Int) {
    SONGS(R.string.tab_songs),
    PLAYLISTS(R.string.tab_playlists),
    FOLDERS(R.string.tab_folders),
    ALBUMS(R.string.tab_albums),
    ARTISTS(R.string.tab_artists);

    companion object {
        @JvmField
        val tabs: List<TabCategory> = entries.toList()
    }
}
