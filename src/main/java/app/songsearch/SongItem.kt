package app.songsearch

import com.dortalor.global.domain.model.Song

data class SongItem(val song: Song) : SearchData() {
    /**
     * Logs show the label SongType rather than the class name.
     */
    override fun toString(): String = "SongType(song=$song)"
}
