/*
 * Implements LyricistDao on Room: lyricists are bulk-inserted with conflicts ignored, pruned when
 * no song names them, searched by substring, and observed together with their songs. The observing
 * query reads lyricist rows first and gathers their names into a map of empty song lists.
 * fetchRelationships then fills those lists from song_table with one IN query, batched above 999
 * keys, before the result object is built. Write methods run inside a database transaction through
 * CoroutinesRoom, and the shared delete statement is acquired and released around each use.
 */
package com.dortalor.global.data.database.dao

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.db.SupportSQLiteStatement
import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import com.dortalor.global.data.database.InstantTypeConverter
import com.dortalor.global.data.database.readLyric
import com.dortalor.global.data.database.entity.LyricistEntity
import com.dortalor.global.data.database.entity.SongEntity
import com.dortalor.global.data.database.entity.ref.LyricistWithSongs
import java.util.Date
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "RemoveRedundantQualifierName", "LocalVariableName")
public class LyricistDao_Impl(
  __db: RoomDatabase,
) : LyricistDao {
  private val __db: RoomDatabase

  /**
   * Turns the nullable last-played value of each fetched song row into a Date for SongEntity.
   */
  private val __instantTypeConverter: InstantTypeConverter = InstantTypeConverter()

  /**
   * Built once in init and reused by every insertAllLyricists call; it binds only the name column.
   */
  private val __insertionAdapterOfLyricistEntity: EntityInsertionAdapter<LyricistEntity>

  /**
   * Holds the prune query for cleanLyricistTable; each acquire must be paired with release so the
   * statement can be handed out again.
   */
  private val __preparedStmtOfCleanLyricistTable: SharedSQLiteStatement
  init {
    this.__db = __db
    this.__insertionAdapterOfLyricistEntity = object : EntityInsertionAdapter<LyricistEntity>(__db) {
      // INSERT OR IGNORE skips a row that conflicts with an existing one instead of failing the
      // whole batch, so re-inserting known names is harmless.
      public override fun createQuery(): String =
          "INSERT OR IGNORE INTO `lyricist_table` (`name`) VALUES (?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: LyricistEntity) {
        statement.bindString(1, entity.name)
      }
    }
    this.__preparedStmtOfCleanLyricistTable = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // The LEFT JOIN keeps every lyricist, giving a NULL song.location when no song matches,
        // and COUNT(column) skips NULLs. Example: lyricist "A" with no songs yields one joined row
        // with NULL location, COUNT is 0, so "A" is deleted; a lyricist with two songs counts 2
        // and stays.
        val _query: String = "DELETE FROM lyricist_table WHERE name IN (SELECT lyricist.name as name FROM lyricist_table as lyricist LEFT JOIN song_table as song ON lyricist.name = song.lyricist GROUP BY lyricist.name HAVING COUNT(song.location) = 0)"
        return _query
      }
    }
  }

  /**
   * Fills each list in the map with the songs whose lyricist column equals that key; lists for
   * keys with no songs stay empty. The map is changed in place and nothing is returned.
   */
  private fun fetchRelationships(_connection: ArrayMap<String, ArrayList<SongEntity>>) {
    val _keyCollection: Set<String> = _connection.keys
    if (_keyCollection.isEmpty()) {
      return
    }
    // Too many keys for one query: fetch in smaller batches
    if (_connection.size > 999) {
      // Each key needs one bound parameter, so the map is split into smaller maps and this method
      // is called again on each of them.
      recursiveFetchArrayMap(_connection, true) {
        this.fetchRelationships(it)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder("SELECT `location`,`title`,`album`,`size`,`addedDate`,`modifiedDate`,`artist`,`albumArtist`,`composer`,`genre`,`lyricist`,`year`,`comment`,`durationMillis`,`durationFormatted`,`bitrate`,`sampleRate`,`bitsPerSample`,`mimeType`,`favourite`,`folder`,`artUri`,`playCount`,`lastPlayed`,`lyric` FROM `song_table` WHERE `lyricist` IN (")
    val _inputSize: Int = _keyCollection.size
    // Adds one ? per key inside the IN list, e.g. three keys give IN (?,?,?), matching the binds
    // in the loop below.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize)
    var _argIndex: Int = 1
    for (_item: String in _keyCollection) {
      _stmt.bindString(_argIndex, _item)
      _argIndex++
    }
    val _cursor: Cursor = query(__db, _stmt, false, null)
    try {
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "lyricist")
      // Without a lyricist column no row can be matched to a key, so every list is left as it is.
      if (_itemKeyIndex == -1) {
        return
      }
      // These fixed positions follow the column order of the SELECT built above; changing that
      // column list means changing these numbers too. The lyric column is not given an index here
      // because readLyric reads it from the cursor.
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
        val _tmpRelation: ArrayList<SongEntity>? = _connection.get(_tmpKey)
        // A row whose lyricist is not a key of the map is skipped rather than added anywhere.
        if (_tmpRelation == null) {
          continue
        }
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
        // The favourite flag is stored as an integer; any non-zero value reads as true.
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
        val _tmpLastPlayed_1: Date? = __instantTypeConverter.fromTimeStampToDate(_tmpLastPlayed)
        _item_1 =
            SongEntity(_tmpLocation,_tmpTitle,_tmpAlbum,_tmpSize,_tmpAddedDate,_tmpModifiedDate,_tmpArtist,_tmpAlbumArtist,_tmpComposer,_tmpGenre,_tmpLyricist,_tmpYear,_tmpComment,_tmpDurationMillis,_tmpDurationFormatted,_tmpBitrate,_tmpSampleRate,_tmpBitsPerSample,_tmpMimeType,_tmpFavourite,_tmpFolder,_tmpArtUri,_tmpPlayCount,_tmpLastPlayed_1, readLyric(_cursor))
        _tmpRelation.add(_item_1)
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * The whole list is inserted in one transaction, so an exception part way ends the transaction
   * without marking it successful and none of the batch is committed.
   */
  public override suspend fun insertAllLyricists(data: List<LyricistEntity>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call(): Unit {
          __db.beginTransaction()
          try {
            __insertionAdapterOfLyricistEntity.insert(data)
            __db.setTransactionSuccessful()
            return Unit
          } finally {
            __db.endTransaction()
          }
        }
      })

  /**
   * Runs the prune query from init inside a transaction; the statement is released in the outer
   * finally even when the delete throws.
   */
  public override suspend fun cleanLyricistTable(): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call(): Unit {
          val _stmt: SupportSQLiteStatement = __preparedStmtOfCleanLyricistTable.acquire()
          try {
            __db.beginTransaction()
            try {
              _stmt.executeUpdateDelete()
              __db.setTransactionSuccessful()
              return Unit
            } finally {
              __db.endTransaction()
            }
          } finally {
            __preparedStmtOfCleanLyricistTable.release(_stmt)
          }
        }
      })

  /**
   * The Flow runs the query again whenever song_table or lyricist_table changes, since a song
   * change can alter the attached list. The statement is bound once here and reused for every run,
   * and it is released only in finalize.
   */
  public override fun getLyricistWithSongs(name: String): Flow<LyricistWithSongs?> {
    val _sql: String = "SELECT * FROM lyricist_table WHERE name = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, name)
    return CoroutinesRoom.createFlow(__db, true, arrayOf("song_table","lyricist_table"), object : Callable<LyricistWithSongs?> {
      public override fun call(): LyricistWithSongs? {
        // Both the lyricist row and its songs are read in one transaction, so they come from the
        // same database state.
        __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _statement, true, null)
          try {
            val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
            val _collectionSongEntity: ArrayMap<String, ArrayList<SongEntity>> =
                ArrayMap<String, ArrayList<SongEntity>>(0)
            // First pass collects every distinct name as a key with an empty list, which
            // fetchRelationships needs before it can fill anything.
            while (_cursor.moveToNext()) {
              val _tmpKey: String
              _tmpKey = _cursor.getString(_cursorIndexOfName)
              if (!_collectionSongEntity.containsKey(_tmpKey)) {
                _collectionSongEntity.put(_tmpKey, ArrayList())
              }
            }
            // Rewinds the cursor so the rows can be read again to build the result.
            _cursor.moveToPosition(-1)
            fetchRelationships(_collectionSongEntity)
            val _result: LyricistWithSongs?
            if (_cursor.moveToFirst()) {
              val _tmpLyricistEntity: LyricistEntity
              val _tmpName: String
              _tmpName = _cursor.getString(_cursorIndexOfName)
              _tmpLyricistEntity = LyricistEntity(_tmpName)
              val _tmpSongsCollection: ArrayList<SongEntity>?
              val _tmpKey_1: String
              _tmpKey_1 = _cursor.getString(_cursorIndexOfName)
              _tmpSongsCollection = _collectionSongEntity.get(_tmpKey_1)
              // The non-null assertion holds because every name read from this cursor was put into
              // the map above. A lyricist with no songs gets an empty list. Only the first row
              // becomes the result.
              _result = LyricistWithSongs(_tmpLyricistEntity,_tmpSongsCollection!!)
            } else {
              // No lyricist has this name, so the Flow emits null.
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

      public fun finalize() {
        _statement.release()
      }
    })
  }

  public override suspend fun searchLyricists(query: String): List<LyricistEntity> {
    // Matches any name containing the query, e.g. "an" matches "Dan" and "Anna" under SQLite's
    // default LIKE, which ignores ASCII case; a % or _ inside the query acts as a wildcard.
    val _sql: String = "SELECT * FROM lyricist_table WHERE name LIKE '%' || ? || '%'"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, query)
    // Passed to CoroutinesRoom so cancelling the calling coroutine can stop the running query.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<LyricistEntity>> {
      public override fun call(): List<LyricistEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _result: MutableList<LyricistEntity> = ArrayList<LyricistEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: LyricistEntity
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            _item = LyricistEntity(_tmpName)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          // A one-shot query, so the statement is released here after the cursor is read, unlike
          // the Flow queries that release in finalize.
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns an empty list because this DAO creates its InstantTypeConverter itself and asks for
   * none to be supplied.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
