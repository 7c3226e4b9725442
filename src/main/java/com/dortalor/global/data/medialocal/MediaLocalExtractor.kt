/*
 * Declares the contract for reading songs from device storage: one call lists songs under a given
 * folder, the other scans all storage and returns song and album entities together.
 */
package com.dortalor.global.data.medialocal

import com.dortalor.global.data.database.entity.AlbumEntity
import com.dortalor.global.data.database.entity.SongEntity
import model.MiniSong

interface MediaLocalExtractor {
    suspend fun extractSongFromPath(folderPath: String?) : List<MiniSong>

    /**
     * Defaults apply size and duration limits and the shared authorized type list; statusListener,
     * when given, receives progress, total, current path and locations.
     */
    suspend fun extractAllSongStorage(
        sizeQuery: Long=50L,
        durationQuery: Long=30L,
        authorizedList :List<String> = getAuthorizedListMineTypes(),
        excludedFolders : List<String> = listOf(),
        statusListener: ((progress: Int, total: Int, currentPath: String, locations: List<String>) -> Unit)? = null,

    ) :Pair<List<SongEntity>,List<AlbumEntity>>
}
