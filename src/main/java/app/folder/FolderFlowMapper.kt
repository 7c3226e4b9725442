/*
 * Transforms upstream values before handing them to the next collector, selected by kind. Kind 0
 * unwraps a Result2 to its list, kind 1 takes the folder-name list from LocalPreferences, and any
 * other kind turns a song list into one entry per folder with its song count.
 */
package app.folder

import com.dortalor.global.data.LocalPreferences
import com.dortalor.global.domain.model.FolderType
import com.dortalor.global.domain.model.FolderWithSongCount
import kotlinx.coroutines.flow.FlowCollector
import result.Failure
import result.Result2
import com.dortalor.global.domain.model.Song

internal class FolderFlowMapper(val upstream: FlowCollector<Any?>, val kind: Int) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // For this kind, a Failure result becomes an empty list, so the collector always
                // receives a list rather than an error.
                val inner = (value as Result2<*>).value
                upstream.emit(
                    if (inner !is Failure) inner as List<*> else emptyList<Any?>()
                )
            }
            1 -> upstream.emit((value as LocalPreferences).nameFolderList)
            else -> {
                val inner = (value as Result2<*>).value
                val folders = if (inner !is Failure) {
                    // Count songs per folder name
                    @Suppress("UNCHECKED_CAST")
                    val counts = SongIterableSource(inner as List<Song>).eachCount()
                    // Every counted folder is typed NORMAL_FOLDER, and the output order follows
                    // the iteration order of the count map.
                    counts.map { (folder, count) ->
                        FolderWithSongCount(folder, count, FolderType.NORMAL_FOLDER)
                    }
                } else {
                    emptyList()
                }
                upstream.emit(folders)
            }
        }
    }
}
