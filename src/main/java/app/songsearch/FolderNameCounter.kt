package app.songsearch

import com.dortalor.global.domain.model.Song

/** Groups the library's songs by their folder name, so each folder's songs can be counted. */
class FolderNameCounter(private val songs: List<Song>) : Grouping<Song, String> {
    override fun sourceIterator(): Iterator<Song> = songs.iterator()

    override fun keyOf(element: Song): String = element.folder
}
