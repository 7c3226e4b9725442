/*
 * Declares Room access to genre_table, keyed by the genre text. deleteGenre removes one genre row
 * even if songs still name it. cleanGenreTable removes only genres whose LEFT JOIN to song_table
 * finds no row, because COUNT(song.location) ignores the NULLs of unmatched joins.
 */
package com.dortalor.global.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.dortalor.global.data.database.entity.GenreEntity
import com.dortalor.global.data.database.entity.ref.GenreWithSongs
import kotlinx.coroutines.flow.Flow

@Dao
interface GenreDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllGenres(data: List<GenreEntity>)

    @Query("DELETE FROM genre_table WHERE genre = :genre")
    suspend fun deleteGenre(genre: String)

    /** Removes the genres that no song names any more. */
    @Query("DELETE FROM genre_table WHERE genre IN (SELECT genre.genre as genre FROM genre_table as genre LEFT JOIN song_table as song ON genre.genre = song.genre GROUP BY genre.genre HAVING COUNT(song.location) = 0)")
    suspend fun cleanGenreTable()

    @Transaction
    @Query("SELECT * FROM genre_table WHERE genre = :genre")
    fun getGenreWithSongs(genre: String): Flow<GenreWithSongs?>

    /**
     * An empty genre matches every row, and % or _ in it act as wildcards.
     */
    @Query("SELECT * FROM genre_table WHERE genre LIKE '%' || :genre || '%'")
    suspend fun searchGenres(genre: String): List<GenreEntity>
}
