/*
 * Declares Room access to composer_table. The cleanup query LEFT JOINs each composer to the songs
 * that name it. COUNT(song.location) skips the NULLs of unmatched rows, so a count of 0 marks a
 * composer that no song uses.
 */
package com.dortalor.global.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.dortalor.global.data.database.entity.ComposerEntity
import com.dortalor.global.data.database.entity.ref.ComposerWithSongs
import kotlinx.coroutines.flow.Flow

@Dao
interface ComposerDao {
    /** Removes the composers that no song names any more. */
    @Query("DELETE FROM composer_table WHERE name IN (SELECT composer.name as name FROM composer_table as composer LEFT JOIN song_table as song ON composer.name = song.composer GROUP BY composer.name HAVING COUNT(song.location) = 0)")
    suspend fun cleanComposerTable()

    @Transaction
    @Query("SELECT * FROM composer_table WHERE name = :name")
    fun getComposerWithSongs(name: String): Flow<ComposerWithSongs?>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllComposers(data: List<ComposerEntity>)

    /**
     * An empty name matches every composer, and % or _ in it act as wildcards.
     */
    @Query("SELECT * FROM composer_table WHERE name LIKE '%' || :name || '%'")
    suspend fun searchComposers(name: String): List<ComposerEntity>
}
