/*
 * Serves as one FlowCollector whose type decides both how each value is read and what source is.
 * Types 0 to 2 treat source as a downstream collector and re-emit a transformed value. Any other
 * type treats source as SongSearchViewModel and stores the value. A mismatch between type and
 * source, or value, throws ClassCastException at the first emission.
 */
package app.songsearch

import com.dortalor.global.domain.model.AppError
import com.dortalor.global.domain.model.FolderType
import com.dortalor.global.domain.model.FolderWithSongCount
import com.dortalor.global.domain.model.Song
import com.music.mp3.audio.musicplayer.presentation.songsearch.SongSearchViewModel
import kotlinx.coroutines.flow.FlowCollector
import result.Failure
import result.Result2

class SearchResultCollector(private val source: Any, private val type: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // 0: songs to folder counts, 1: non-blank queries, 2: song result, else: stores folders in the view model
        when (type) {
            0 -> {
                val flowCollector = source as FlowCollector<Any?>
                val foldersResult = (value as Result2<*>).value
                // On failure the error goes to Result2.unwrapError and an empty list is emitted, so
                // downstream always gets a list.
                val folders = if (foldersResult !is Failure) {
                    @Suppress("UNCHECKED_CAST")
                    FolderNameCounter(foldersResult as List<Song>).eachCount().map { (name, count) ->
                        FolderWithSongCount(name, count, FolderType.NORMAL_FOLDER)
                    }
                } else {
                    Result2.unwrapError(foldersResult)
                    emptyList<FolderWithSongCount>()
                }
                flowCollector.emit(folders)
            }
            1 -> {
                val flowCollector = source as FlowCollector<Any?>
                val query = value as String
                // Blank input such as "" or "   " is swallowed, so downstream searches run only
                // for queries with visible text.
                if (query.isNotBlank()) {
                    flowCollector.emit(query)
                }
            }
            2 -> {
                val flowCollector = source as FlowCollector<Any?>
                val result = (value as Result2<*>).value
                val song = if (result !is Failure) {
                    // A successful but null result is mapped to Song.EMPTY, so downstream never
                    // receives null; a failure yields Song.EMPTY as well.
                    result as Song? ?: Song.EMPTY
                } else {
                    Result2.unwrapError(result)
                    Song.EMPTY
                }
                flowCollector.emit(song)
            }
            else -> {
                // This branch emits nothing downstream; each emission replaces allFolder with the
                // new list.
                val viewModel = source as SongSearchViewModel
                @Suppress("UNCHECKED_CAST")
                viewModel.allFolder = value as List<FolderWithSongCount>
            }
        }
    }
}
