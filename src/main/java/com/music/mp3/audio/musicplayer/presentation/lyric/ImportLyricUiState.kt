package com.music.mp3.audio.musicplayer.presentation.lyric

/**
 * Outcome of saving a lyric to the playing song.
 */
enum class ImportLyricUiState {
    SUCCESS,
    FAIL
}
