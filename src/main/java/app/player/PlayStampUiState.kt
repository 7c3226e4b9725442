/*
 * Immutable snapshot of the current song, its position and its duration, where EMPTY stands for no
 * song with zero position and duration.
 */
package app.player

import com.dortalor.global.domain.model.Song

data class PlayStampUiState(
    val currentSong: Song?,
    val currentPosition: Float,
    val duration: Long
){
    companion object{
        val EMPTY = PlayStampUiState(
            currentSong = null,
            currentPosition = 0f,
            duration = 0L
        )
    }
}
