/*
 * Declares Room access to lyricist_table. The cleanup keeps a lyricist as long as any song_table
 * row names it: for an unused lyricist the LEFT JOIN yields one row with a NULL location, and
 * COUNT ignores NULL, giving 0.
 */
package com.dortalor.global.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.dortalor.global.data.database.entity.LyricistEntity
import com.dortalor.global.data.database.entity.ref.LyricistWithSongs
import kotlinx.coroutines.flow.Flow

@Dao
interface LyricistDao {
    /**
     * IGNORE leaves a conflicting stored row as it is, so inserting known names again changes
     * nothing.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllLyricists(data: List<LyricistEntity>)

    /** Removes the lyricists that no song names any more. */
    @Query("DELETE FROM lyricist_table WHERE name IN (SELECT lyricist.name as name FROM lyricist_table as lyricist LEFT JOIN song_table as song ON lyricist.name = song.lyricist GROUP BY lyricist.name HAVING COUNT(song.location) = 0)")
    suspend fun cleanLyricistTable()

    @Transaction
    @Query("SELECT * FROM lyricist_table WHERE name = :name")
    fun getLyricistWithSongs(name: String): Flow<LyricistWithSongs?>

    /**
     * An empty query matches every lyricist.
     */
    @Query("SELECT * FROM lyricist_table WHERE name LIKE '%' || :query || '%'")
    suspend fun searchLyricists(query: String): List<LyricistEntity>
}
