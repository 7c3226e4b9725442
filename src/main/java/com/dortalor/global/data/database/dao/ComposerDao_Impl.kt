/*
 * Gives Room access to composers and their songs: inserting composer names, deleting composers
 * that have no songs, searching by name, and watching one composer together with all of its songs.
 * Writes go through an insertion adapter and a shared delete statement, each run inside its own
 * transaction. Reads build ComposerEntity values from the name column. For the composer-with-songs
 * flow, the composer rows are read first, and then fetchSongRelationships fills a map keyed by
 * composer name with SongEntity rows whose composer column matches.
 */
package com.dortalor.global.data.database.dao

import androidx.collection.LongSparseArray
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.util.recursiveFetchLongSparseArray
import android.database.Cursor
import android.os.CancellationSignal
import androidx.collection.ArrayMap
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.dortalor.global.data.database.InstantTypeConverter
import com.dortalor.global.data.database.readLyric
import com.dortalor.global.data.database.entity.ComposerEntity
import com.dortalor.global.data.database.entity.SongEntity
import com.dortalor.global.data.database.entity.ref.ComposerWithSongs
import java.util.Date
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ComposerDao_Impl(
  __db: RoomDatabase,
) : ComposerDao {
  private val __db: RoomDatabase

  /**
   * Turns the nullable lastPlayed column, stored as a Long, into a Date when song rows are read.
   */
  private val __instantTypeConverter: InstantTypeConverter = InstantTypeConverter()

  /**
   * Writes each composer's name in one INSERT OR IGNORE, so SQLite skips a row that would break a
   * constraint instead of failing the whole batch.
   */
  private val __insertionAdapterOfComposerEntity: EntityInsertionAdapter<ComposerEntity>

  /**
   * A compiled statement that is reused: callers must acquire it and then release it, which
   * cleanComposerTable does in a finally block.
   */
  private val __preparedStmtOfCleanComposerTable: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfComposerEntity = object : EntityInsertionAdapter<ComposerEntity>(__db)
        {
      public override fun createQuery(): String =
          "INSERT OR IGNORE INTO `composer_table` (`name`) VALUES (?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: ComposerEntity) {
        statement.bindString(1, entity.name)
      }
    }
    this.__preparedStmtOfCleanComposerTable = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String =
          "DELETE FROM composer_table WHERE name IN (SELECT composer.name as name FROM composer_table as composer LEFT JOIN song_table as song ON composer.name = song.composer GROUP BY composer.name HAVING COUNT(song.location) = 0)"
    }
  }

  /**
   * Fills each list in the map, keyed by composer name, with the songs whose composer column
   * equals that key. It changes the map's lists in place and returns nothing. A key with no
   * matching songs keeps an empty list.
   */
  private fun fetchSongRelationships(_map: ArrayMap<String, ArrayList<SongEntity>>) {
    val __keySet: Set<String> = _map.keys
    if (__keySet.isEmpty()) {
      return
    }
    // Too many keys for a single query: fetch in batches
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        fetchSongRelationships(_tmpMap)
      }
      return
    }
    var _stringBuilder: StringBuilder = StringBuilder("SELECT `location`,`title`,`album`,`size`,`addedDate`,`modifiedDate`,`artist`,`albumArtist`,`composer`,`genre`,`lyricist`,`year`,`comment`,`durationMillis`,`durationFormatted`,`bitrate`,`sampleRate`,`bitsPerSample`,`mimeType`,`favourite`,`folder`,`artUri`,`playCount`,`lastPlayed`,`lyric` FROM `song_table` WHERE `composer` IN (")
    val _inputSize: Int = __keySet.size
    // One placeholder per key, so with 3 composer names the clause becomes IN (?,?,?) and
    // _argCount is 3.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: String in __keySet) {
      _stmt.bindString(_argIndex, _item)
      _argIndex++
    }
    val _cursor: Cursor = query(__db, _stmt, false, null)
    try {
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "composer")
      // If the result has no composer column, the method returns early and every list stays empty.
      if (_itemKeyIndex == -1) {
        return
      }
      // These fixed positions follow the column order of the SELECT built above. lyric, at
      // position 24, has no index here because readLyric gets the whole cursor.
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
        val _tmpKey: String = _cursor.getString(_itemKeyIndex)
        val _tmpRelation: ArrayList<SongEntity>? = _map[_tmpKey]
        // A row whose composer is not a key in this map is skipped.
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
          _tmp = _cursor.getInt(_cursorIndexOfFavourite)
          // The favourite flag is stored as an integer: any nonzero value reads as true.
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
          // The converter receives null when lastPlayed is NULL, so the Date passed to SongEntity
          // may be null.
          val _tmp_1: Date? = __instantTypeConverter.fromTimeStampToDate(_tmpLastPlayed)
          _item_1 = SongEntity(_tmpLocation, _tmpTitle, _tmpAlbum, _tmpSize, _tmpAddedDate,
              _tmpModifiedDate, _tmpArtist, _tmpAlbumArtist, _tmpComposer, _tmpGenre, _tmpLyricist,
              _tmpYear, _tmpComment, _tmpDurationMillis, _tmpDurationFormatted, _tmpBitrate,
              _tmpSampleRate, _tmpBitsPerSample, _tmpMimeType, _tmpFavourite, _tmpFolder,
              _tmpArtUri, _tmpPlayCount, _tmp_1, readLyric(_cursor))
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Runs the shared delete inside a write transaction through CoroutinesRoom, so the suspend call
   * returns only after the delete has committed or thrown.
   */
  public override suspend fun cleanComposerTable() {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        val _stmt: SupportSQLiteStatement = __preparedStmtOfCleanComposerTable.acquire()
        try {
          __db.beginTransaction()
          try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
          } finally {
            __db.endTransaction()
          }
        } finally {
          __preparedStmtOfCleanComposerTable.release(_stmt)
        }
      }
    })
  }

  /**
   * Returns a Flow that runs the query again whenever song_table or composer_table changes, and
   * emits null when no composer has this exact name.
   */
  public override fun getComposerWithSongs(name: String): Flow<ComposerWithSongs?> {
    val _sql: String = "SELECT * FROM composer_table WHERE name = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, name)
    // The bound statement is created once and reused for every emission of the flow. It is
    // released only in finalize below, not after each call.
    return CoroutinesRoom.createFlow(__db, true, arrayOf("song_table", "composer_table"), object :
        Callable<ComposerWithSongs?> {
      public override fun call(): ComposerWithSongs? {
        // A transaction keeps the composer row and its songs consistent with each other within a
        // single emission.
        __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _statement, true, null)
          try {
            val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
            val _collectionSong: ArrayMap<String, ArrayList<SongEntity>> =
                ArrayMap<String, ArrayList<SongEntity>>()
            // First pass: collect the distinct composer names as map keys with empty lists. The
            // cursor is then rewound to -1 so the second pass starts before the first row.
            while (_cursor.moveToNext()) {
              val _key: String = _cursor.getString(_cursorIndexOfName)
              if (!_collectionSong.containsKey(_key)) {
                _collectionSong.put(_key, ArrayList<SongEntity>())
              }
            }
            _cursor.moveToPosition(-1)
            fetchSongRelationships(_collectionSong)
            val _result: ComposerWithSongs?
            if (_cursor.moveToFirst()) {
              val _tmpComposer: ComposerEntity
              val _tmpName: String
              _tmpName = _cursor.getString(_cursorIndexOfName)
              _tmpComposer = ComposerEntity(_tmpName)
              val _tmpSongsCollection: ArrayList<SongEntity>? =
                  _collectionSong.get(_cursor.getString(_cursorIndexOfName))
              _result = ComposerWithSongs(_tmpComposer, _tmpSongsCollection!!)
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

      // Releases the statement when the Callable is garbage collected, since the flow may run the
      // query many times before that.
      public fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Inserts the whole list in one transaction, so either every non-ignored row is committed or
   * none is. An empty list commits no rows.
   */
  public override suspend fun insertAllComposers(data: List<ComposerEntity>) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __insertionAdapterOfComposerEntity.insert(data)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Matches any composer whose name contains the argument. For example, "ach" matches "Bach". The
   * argument is placed between % wildcards, so any % or _ inside it also acts as a wildcard.
   * SQLite's LIKE ignores ASCII case by default.
   */
  public override suspend fun searchComposers(name: String): List<ComposerEntity> {
    val _sql: String = "SELECT * FROM composer_table WHERE name LIKE '%' || ? || '%'"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, name)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    // Runs outside a transaction and takes a CancellationSignal, so cancelling the coroutine can
    // stop the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<ComposerEntity>> {
      public override fun call(): List<ComposerEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          // The list is sized to the row count up front, and it is returned empty when nothing
          // matches.
          val _result: MutableList<ComposerEntity> = ArrayList<ComposerEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ComposerEntity
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            _item = ComposerEntity(_tmpName)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          // Unlike the flow above, this statement is used once, so it is released right after the
          // cursor is closed.
          _statement.release()
        }
      }
    })
  }

  public companion object {
    /**
     * Reports that this DAO needs no extra type converters supplied from outside.
     * InstantTypeConverter is created directly in the field above.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
