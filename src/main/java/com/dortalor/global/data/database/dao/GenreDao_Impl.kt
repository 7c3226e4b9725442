/*
 * Implements GenreDao on a Room database, where each genre row in genre_table is linked to the
 * songs in song_table whose genre column holds the same text. Writes go through
 * CoroutinesRoom.execute inside explicit transactions, using either a reusable insertion adapter
 * or shared delete statements that are acquired and released on each call. getGenreWithSongs reads
 * the matching genre row, collects its key into a map, has the private relationship fetcher fill
 * that map with songs, and emits the pair as a Flow that re-runs whenever either table changes.
 * searchGenres runs a one-shot substring query, and cleanGenreTable deletes genres that no song
 * points at.
 */
package com.dortalor.global.data.database.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.collection.ArrayMap
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.db.SupportSQLiteStatement
import com.dortalor.global.data.database.InstantTypeConverter
import com.dortalor.global.data.database.readLyric
import com.dortalor.global.data.database.entity.GenreEntity
import com.dortalor.global.data.database.entity.SongEntity
import com.dortalor.global.data.database.entity.ref.GenreWithSongs
import kotlinx.coroutines.flow.Flow
import java.util.Date
import java.util.concurrent.Callable

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName", "RemoveRedundantQualifierName")
public class GenreDao_Impl(
  __db: RoomDatabase,
) : GenreDao {
  private val __db: RoomDatabase

  /**
   * Binds only the genre column; INSERT OR IGNORE makes a row that hits a constraint conflict get
   * skipped instead of aborting the rest of the batch.
   */
  private val __insertionAdapterOfGenreEntity: EntityInsertionAdapter<GenreEntity>

  /**
   * Shared statements are compiled once and handed out by acquire, so every acquire must be paired
   * with a release in a finally block.
   */
  private val __preparedStmtOfDeleteGenre: SharedSQLiteStatement

  private val __preparedStmtOfCleanGenreTable: SharedSQLiteStatement

  /**
   * Turns the stored nullable lastPlayed number into a Date when songs are read back.
   */
  private val __instantTypeConverter: InstantTypeConverter = InstantTypeConverter()
  init {
    this.__db = __db
    this.__insertionAdapterOfGenreEntity = object : EntityInsertionAdapter<GenreEntity>(__db) {
      override fun createQuery(): String =
          "INSERT OR IGNORE INTO `genre_table` (`genre`) VALUES (?)"

      override fun bind(statement: SupportSQLiteStatement, entity: GenreEntity) {
        statement.bindString(1, entity.genre)
      }
    }
    this.__preparedStmtOfDeleteGenre = object : SharedSQLiteStatement(__db) {
      override fun createQuery(): String = "DELETE FROM genre_table WHERE genre = ?"
    }
    this.__preparedStmtOfCleanGenreTable = object : SharedSQLiteStatement(__db) {
      // The LEFT JOIN keeps genres with no matching song, whose song.location is NULL; COUNT
      // ignores NULLs, so a genre "Jazz" with no songs counts 0 and is deleted, while "Rock" with
      // two songs counts 2 and stays.
      override fun createQuery(): String =
          "DELETE FROM genre_table WHERE genre IN (SELECT genre.genre as genre FROM genre_table as genre LEFT JOIN song_table as song ON genre.genre = song.genre GROUP BY genre.genre HAVING COUNT(song.location) = 0)"
    }
  }

  /**
   * The whole list is inserted in one transaction, so a failure part way rolls back every row of
   * this call.
   */
  public override suspend fun insertAllGenres(data: List<GenreEntity>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfGenreEntity.insert(data)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun deleteGenre(genre: String): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // The genre is bound before the try, and the release in the outer finally returns the
      // statement even when the delete throws.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteGenre.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, genre)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteGenre.release(_stmt)
      }
    }
  })

  public override suspend fun cleanGenreTable(): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // Takes no arguments; the whole cleanup is a single DELETE run inside its own transaction.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfCleanGenreTable.acquire()
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfCleanGenreTable.release(_stmt)
      }
    }
  })

  /**
   * Only the first matching row is used; when no genre equals the argument, the Flow emits null.
   */
  public override fun getGenreWithSongs(genre: String): Flow<GenreWithSongs?> {
    val _sql: String = "SELECT * FROM genre_table WHERE genre = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, genre)
    // Passing true and both table names makes the query run in a transaction and emit again after
    // any write to song_table or genre_table.
    return CoroutinesRoom.createFlow(__db, true, arrayOf(
        "song_table",
        "genre_table"), object : Callable<GenreWithSongs?> {
      public override fun call(): GenreWithSongs? {
        // The genre read and the song fetch share one transaction, so both see the same snapshot
        // of the data.
        __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _statement, true, null)
          try {
            val _cursorIndexOfGenre: Int = getColumnIndexOrThrow(_cursor, "genre")
            val _collectionSongs: ArrayMap<String, ArrayList<SongEntity>> = ArrayMap<String, ArrayList<SongEntity>>()
            // The first pass only records each genre key with an empty list, so the fetcher can
            // look up all songs for all keys in one query.
            while (_cursor.moveToNext()) {
              val _tmpKey: String
              _tmpKey = _cursor.getString(_cursorIndexOfGenre)
              if (!_collectionSongs.containsKey(_tmpKey)) {
                _collectionSongs.put(_tmpKey, arrayListOf())
              }
            }
            // Rewinds the cursor after the key pass so the row can be read again to build the
            // result.
            _cursor.moveToPosition(-1)
            __fetchRelationshipsongTableAscomDortalorGlobalDataDatabaseEntitySongEntity(_collectionSongs)
            val _result: GenreWithSongs?
            if (_cursor.moveToFirst()) {
              val _tmpGenre: GenreEntity
              val _tmpGenre_1: String
              _tmpGenre_1 = _cursor.getString(_cursorIndexOfGenre)
              _tmpGenre = GenreEntity(_tmpGenre_1)
              val _tmpSongsCollection: ArrayList<SongEntity>?
              val _tmpKey_1: String
              _tmpKey_1 = _cursor.getString(_cursorIndexOfGenre)
              // The key was put into the map in the first pass, so the lookup finds a list,
              // possibly empty, for any row reached here.
              _tmpSongsCollection = _collectionSongs[_tmpKey_1]
              _result = GenreWithSongs(_tmpGenre, _tmpSongsCollection!!)
            } else {
              _result = null
            }
            __db.setTransactionSuccessful()
            return _result
          } finally {
            _cursor.close()
          }
        } finally {
          __db.endTransaction()
        }
      }

      // The statement is released only when this callable is collected, because the Flow may run
      // the same bound query many times.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Example: the argument "ro" builds the pattern '%ro%', which matches "Rock" and "Electro";
   * characters such as % or _ in the argument act as wildcards too.
   */
  public override suspend fun searchGenres(genre: String): List<GenreEntity> {
    val _sql: String = "SELECT * FROM genre_table WHERE genre LIKE '%' || ? || '%'"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, genre)
    // false runs the read outside a transaction, and the statement is released in the finally
    // because it is used only once.
    return CoroutinesRoom.execute(__db, false, CancellationSignal(), object : Callable<List<GenreEntity>> {
      public override fun call(): List<GenreEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfGenre: Int = getColumnIndexOrThrow(_cursor, "genre")
          // The list is sized from the cursor row count so it does not need to grow while rows are
          // added.
          val _result: MutableList<GenreEntity> = ArrayList<GenreEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: GenreEntity
            val _tmpGenre: String
            _tmpGenre = _cursor.getString(_cursorIndexOfGenre)
            _item = GenreEntity(_tmpGenre)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Fills each list in the map, keyed by genre text, with the songs whose genre column equals that
   * key; an empty map returns at once without a query.
   */
  private fun __fetchRelationshipsongTableAscomDortalorGlobalDataDatabaseEntitySongEntity(_map: ArrayMap<String,
      ArrayList<SongEntity>>) {
    if (_map.keys.isEmpty()) {
      return
    }
    // Large key sets are fetched in batches.
    if (_map.size > 999) {
      // The map is split into smaller maps and this method calls itself on each one, so each query
      // binds no more than 999 keys.
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipsongTableAscomDortalorGlobalDataDatabaseEntitySongEntity(_tmpMap)
      }
      return
    }
    // Example: with keys "Rock", "Pop" and "Jazz", the clause becomes IN (?,?,?), the argument
    // count is 3, and the keys are bound at positions 1 to 3 in map order.
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT `location`,`title`,`album`,`size`,`addedDate`,`modifiedDate`,`artist`,`albumArtist`,`composer`,`genre`,`lyricist`,`year`,`comment`,`durationMillis`,`durationFormatted`,`bitrate`,`sampleRate`,`bitsPerSample`,`mimeType`,`favourite`,`folder`,`artUri`,`playCount`,`lastPlayed`,`lyric` FROM `song_table` WHERE `genre` IN (")
    val _inputSize: Int = _map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindString(_argIndex, _item)
      _argIndex++
    }
    val _cursor: Cursor = query(__db, _stmt, false, null)
    try {
      // If the genre column is absent, the method returns and every list stays empty.
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "genre")
      if (_itemKeyIndex == -1) {
        return
      }
      // These indices follow the column order in the SELECT above, so a change to that list needs
      // the same change here.
      val _cursorIndexOfLocation: Int = 0
      val _cursorIndexOfTitle: Int = 1
      val _cursorIndexOfAlbum: Int = 2
      val _cursorIndexOfSize: Int = 3
      val _cursorIndexOfAddedDate: Int = 4
      val _cursorIndexOfModifiedDate: Int = 5
      val _cursorIndexOfArtist: Int = 6
      val _cursorIndexOfAlbumArtist: Int = 7
      val _cursorIndexOfComposer: Int = 8
      val _cursorIndexOfGenre: Int = 9
      val _cursorIndexOfLyricist: Int = 10
      val _cursorIndexOfYear: Int = 11
      val _cursorIndexOfComment: Int = 12
      val _cursorIndexOfDurationMillis: Int = 13
      val _cursorIndexOfDurationFormatted: Int = 14
      val _cursorIndexOfBitrate: Int = 15
      val _cursorIndexOfSampleRate: Int = 16
      val _cursorIndexOfBitsPerSample: Int = 17
      val _cursorIndexOfMimeType: Int = 18
      val _cursorIndexOfFavourite: Int = 19
      val _cursorIndexOfFolder: Int = 20
      val _cursorIndexOfArtUri: Int = 21
      val _cursorIndexOfPlayCount: Int = 22
      val _cursorIndexOfLastPlayed: Int = 23
      while (_cursor.moveToNext()) {
        val _tmpKey: String
        _tmpKey = _cursor.getString(_itemKeyIndex)
        // A row whose genre is not a key in this map is skipped.
        val _tmpRelation: ArrayList<SongEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: SongEntity
          val _tmpLocation: String
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation)
          val _tmpTitle: String
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
          val _tmpAlbum: String
          _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum)
          val _tmpSize: String
          _tmpSize = _cursor.getString(_cursorIndexOfSize)
          val _tmpAddedDate: String
          _tmpAddedDate = _cursor.getString(_cursorIndexOfAddedDate)
          val _tmpModifiedDate: String
          _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate)
          val _tmpArtist: String
          _tmpArtist = _cursor.getString(_cursorIndexOfArtist)
          val _tmpAlbumArtist: String
          _tmpAlbumArtist = _cursor.getString(_cursorIndexOfAlbumArtist)
          val _tmpComposer: String
          _tmpComposer = _cursor.getString(_cursorIndexOfComposer)
          val _tmpGenre: String
          _tmpGenre = _cursor.getString(_cursorIndexOfGenre)
          val _tmpLyricist: String
          _tmpLyricist = _cursor.getString(_cursorIndexOfLyricist)
          val _tmpYear: Int
          _tmpYear = _cursor.getInt(_cursorIndexOfYear)
          // Nullable columns are checked with isNull first, because getString and getLong cannot
          // show a missing value.
          val _tmpComment: String?
          if (_cursor.isNull(_cursorIndexOfComment)) {
            _tmpComment = null
          } else {
            _tmpComment = _cursor.getString(_cursorIndexOfComment)
          }
          val _tmpDurationMillis: Long
          _tmpDurationMillis = _cursor.getLong(_cursorIndexOfDurationMillis)
          val _tmpDurationFormatted: String
          _tmpDurationFormatted = _cursor.getString(_cursorIndexOfDurationFormatted)
          val _tmpBitrate: Float
          _tmpBitrate = _cursor.getFloat(_cursorIndexOfBitrate)
          val _tmpSampleRate: Float
          _tmpSampleRate = _cursor.getFloat(_cursorIndexOfSampleRate)
          val _tmpBitsPerSample: Int
          _tmpBitsPerSample = _cursor.getInt(_cursorIndexOfBitsPerSample)
          val _tmpMimeType: String?
          if (_cursor.isNull(_cursorIndexOfMimeType)) {
            _tmpMimeType = null
          } else {
            _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType)
          }
          val _tmpFavourite: Boolean
          val _tmp: Int
          // Favourite is stored as an integer; any nonzero value reads as true.
          _tmp = _cursor.getInt(_cursorIndexOfFavourite)
          _tmpFavourite = _tmp != 0
          val _tmpFolder: String
          _tmpFolder = _cursor.getString(_cursorIndexOfFolder)
          val _tmpArtUri: String?
          if (_cursor.isNull(_cursorIndexOfArtUri)) {
            _tmpArtUri = null
          } else {
            _tmpArtUri = _cursor.getString(_cursorIndexOfArtUri)
          }
          val _tmpPlayCount: Int
          _tmpPlayCount = _cursor.getInt(_cursorIndexOfPlayCount)
          val _tmpLastPlayed: Long?
          if (_cursor.isNull(_cursorIndexOfLastPlayed)) {
            _tmpLastPlayed = null
          } else {
            _tmpLastPlayed = _cursor.getLong(_cursorIndexOfLastPlayed)
          }
          // A NULL lastPlayed is passed to the converter as null rather than as zero.
          val _tmpLastPlayed_1: Date? = __instantTypeConverter.fromTimeStampToDate(_tmpLastPlayed)
          // readLyric reads the lyric value from the cursor itself; the index list above stops at
          // lastPlayed and has no entry for it.
          _item_1 = SongEntity(_tmpLocation,_tmpTitle,_tmpAlbum,_tmpSize,_tmpAddedDate,_tmpModifiedDate,_tmpArtist,_tmpAlbumArtist,_tmpComposer,_tmpGenre,_tmpLyricist,_tmpYear,_tmpComment,_tmpDurationMillis,_tmpDurationFormatted,_tmpBitrate,_tmpSampleRate,_tmpBitsPerSample,_tmpMimeType,_tmpFavourite,_tmpFolder,_tmpArtUri,_tmpPlayCount,_tmpLastPlayed_1, readLyric(_cursor))
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  public companion object {
    /**
     * Returns an empty list, so callers get no extra converter classes to supply for this DAO.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
