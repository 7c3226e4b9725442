/*
 * Reads and writes artist rows and joins each artist with its songs. The write methods each run
 * one statement or adapter inside a database transaction on the coroutine dispatcher that
 * CoroutinesRoom.execute picks. The Flow methods run their query inside a transaction and emit
 * again whenever song_table or artist_table changes. They read artist names first, then
 * fetchSongRelations loads the matching songs into per-name lists keyed by the artist name. A song
 * is attached to an artist only when its artist column equals an artist name read in that same
 * query.
 */
package com.dortalor.global.data.database.dao

import androidx.room.CoroutinesRoom
import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.db.SupportSQLiteStatement
import kotlinx.coroutines.flow.Flow
import android.database.Cursor
import android.os.CancellationSignal

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement

import com.dortalor.global.data.database.InstantTypeConverter
import com.dortalor.global.data.database.readLyric
import com.dortalor.global.data.database.entity.ArtistEntity
import com.dortalor.global.data.database.entity.SongEntity
import com.dortalor.global.data.database.entity.ref.ArtistWithSongEntity
import com.dortalor.global.domain.model.ArtistWithSongAndAlbumCount



import java.util.Date
import java.util.concurrent.Callable



/**
 * Implements ArtistDao on top of one RoomDatabase, with SQL adapters and shared statements built
 * once in init and reused by every call.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "NAME_SHADOWING")
public class ArtistDao_Impl(
  __db: RoomDatabase,
) : ArtistDao {
  /**
   * Every query, transaction and observer registration in this class goes through this single
   * database.
   */
  private val __db: RoomDatabase

  /**
   * Its SQL uses INSERT OR IGNORE, so a row that would break a table constraint is skipped instead
   * of failing the whole batch.
   */
  private val __insertionAdapterOfArtistEntity: EntityInsertionAdapter<ArtistEntity>

  /**
   * Deletes by the name column alone, so any other field of the entity passed in plays no part in
   * the match.
   */
  private val __deletionAdapterOfArtistEntity: EntityDeletionOrUpdateAdapter<ArtistEntity>

  /**
   * Shared statements hand out one compiled statement per acquire, and it must go back through
   * release in a finally block.
   */
  private val __preparedStmtOfDeleteAllArtists: SharedSQLiteStatement

  private val __preparedStmtOfDeleteByArtistName: SharedSQLiteStatement

  private val __preparedStmtOfCleanArtistTable: SharedSQLiteStatement

  /**
   * Turns the nullable lastPlayed epoch value read from a song row into the Date that SongEntity
   * takes.
   */
  private val __instantTypeConverter: InstantTypeConverter = InstantTypeConverter()
  init {
    this.__db = __db
    __insertionAdapterOfArtistEntity = object : EntityInsertionAdapter<ArtistEntity>(__db) {
      public override fun createQuery(): String =
          "INSERT OR IGNORE INTO `artist_table` (`name`) VALUES (?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: ArtistEntity) {
        statement.bindString(1, entity.name)
      }
    }
    __deletionAdapterOfArtistEntity = object : EntityDeletionOrUpdateAdapter<ArtistEntity>(__db) {
      public override fun createQuery(): String = "DELETE FROM `artist_table` WHERE `name` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: ArtistEntity) {
        statement.bindString(1, entity.name)
      }
    }
    __preparedStmtOfDeleteAllArtists = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM artist_table"
    }
    __preparedStmtOfDeleteByArtistName = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM artist_table WHERE name = ?"
    }
    // The LEFT JOIN keeps artists that have no songs as one row with NULL song columns, and
    // COUNT(song.location) ignores NULLs. For example, an artist with no songs gets a count of 0
    // and is deleted, while an artist with two songs gets a count of 2 and is kept.
    __preparedStmtOfCleanArtistTable = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String =
          "DELETE FROM artist_table WHERE name IN (SELECT artist.name as name FROM artist_table as artist LEFT JOIN song_table as song ON artist.name = song.artist GROUP BY artist.name HAVING COUNT(song.location) = 0)"
    }
  }

  /**
   * All entities go into one transaction, so a thrown error rolls back every insert of the batch.
   * An empty list commits an empty transaction.
   */
  public override suspend fun insertAllArtists(data: List<ArtistEntity>): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfArtistEntity.insert(data)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * The parameter is named song, but it holds artist entities, and handleMultiple runs the
   * name-based DELETE once for each of them.
   */
  public override suspend fun deleteArtist(song: List<ArtistEntity>): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __deletionAdapterOfArtistEntity.handleMultiple(song)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun deleteAllArtists(): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit>
      {
    public override fun call() {
      // The statement is acquired before the transaction starts and released in the outer finally,
      // so it returns to the pool even when the delete or the commit throws.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllArtists.acquire()
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteAllArtists.release(_stmt)
      }
    }
  })

  public override suspend fun deleteByArtistName(artistName: String): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByArtistName.acquire()
      var _argIndex: Int = 1
      // Binds the single placeholder of "DELETE FROM artist_table WHERE name = ?". An unknown name
      // deletes nothing and raises no error.
      _stmt.bindString(_argIndex, artistName)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteByArtistName.release(_stmt)
      }
    }
  })

  /**
   * Removes every artist that no song row references, using the shared statement built from the
   * LEFT JOIN query in init.
   */
  public override suspend fun cleanArtistTable(): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit>
      {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfCleanArtistTable.acquire()
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfCleanArtistTable.release(_stmt)
      }
    }
  })

  /**
   * Groups songs by their artist column and counts rows and distinct albums per group. For
   * example, an artist with 3 matching songs on 2 albums yields songCount 3 and albumCount 2. The
   * filter wraps the query in '%' on both sides, so any substring matches, and an empty query
   * matches every non-null value.
   */
  public override suspend fun searchArtists(query: String): List<ArtistWithSongAndAlbumCount> {
    val _sql: String =
        "SELECT artist as name, artUri as artistUri, COUNT(*) as songCount, COUNT(DISTINCT album) as albumCount FROM song_table WHERE name LIKE '%' || ? || '%' GROUP BY song_table.artist"
    // The bound query is acquired before the background call and released in its finally block,
    // after the cursor is closed.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, query)
    return CoroutinesRoom.execute(__db, false,
        CancellationSignal(), object : Callable<List<ArtistWithSongAndAlbumCount>> {
      public override fun call(): List<ArtistWithSongAndAlbumCount> {
        // Columns are read by position 0 to 3, following the order of the SELECT list. Reordering
        // the SELECT would silently swap fields.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<ArtistWithSongAndAlbumCount> = ArrayList<ArtistWithSongAndAlbumCount>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ArtistWithSongAndAlbumCount
            val _tmpName: String
            _tmpName = _cursor.getString(0)
            val _tmpArtistUri: String?
            if (_cursor.isNull(1)) {
              _tmpArtistUri = null
            } else {
              _tmpArtistUri = _cursor.getString(1)
            }
            val _tmpSongCount: Int
            _tmpSongCount = _cursor.getInt(2)
            val _tmpAlbumCount: Int
            _tmpAlbumCount = _cursor.getInt(3)
            _item = ArtistWithSongAndAlbumCount(_tmpName, _tmpArtistUri, _tmpSongCount, _tmpAlbumCount)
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
   * Returns every artist row in table order, or an empty list when the table is empty.
   */
  public override suspend fun getArtists(): List<ArtistEntity> {
    val _sql: String = "SELECT * FROM artist_table"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.execute(__db, false,
        CancellationSignal(), object : Callable<List<ArtistEntity>> {
      public override fun call(): List<ArtistEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Looks up the name column by name rather than position, because the query uses SELECT
          // *.
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _result: MutableList<ArtistEntity> = ArrayList<ArtistEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ArtistEntity
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            _item = ArtistEntity(_tmpName)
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
   * The Flow runs the query again each time song_table or artist_table is invalidated, and it
   * emits artists sorted by name, each with its songs.
   */
  public override fun getAllArtistsWithSongs(): Flow<List<ArtistWithSongEntity>> {
    val _sql: String = "SELECT * FROM artist_table ORDER BY name ASC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, true,
        arrayOf("song_table",
        "artist_table"), object : Callable<List<ArtistWithSongEntity>> {
      public override fun call(): List<ArtistWithSongEntity> {
        // The transaction makes the artist read and the song fetch below see the same data.
        // Otherwise a write between them could pair artists with stale song lists.
        __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _statement, true, null)
          try {
            val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
            val _collectionSong: ArrayMap<String, ArrayList<SongEntity>> =
                ArrayMap<String, ArrayList<SongEntity>>(0)
            // The first pass only collects the distinct artist names as keys with empty lists. The
            // cursor is then rewound to -1 so the second pass starts again at the first row.
            while (_cursor.moveToNext()) {
              val _tmpKey: String
              _tmpKey = _cursor.getString(_cursorIndexOfName)
              if (!_collectionSong.containsKey(_tmpKey)) {
                _collectionSong.put(_tmpKey, ArrayList())
              }
            }
            _cursor.moveToPosition(-1)
            fetchSongRelations(_collectionSong)
            val _result: MutableList<ArtistWithSongEntity> = ArrayList<ArtistWithSongEntity>(_cursor.getCount())
            while (_cursor.moveToNext()) {
              val _item: ArtistWithSongEntity
              val _tmpArtistEntity: ArtistEntity
              val _tmpName: String
              _tmpName = _cursor.getString(_cursorIndexOfName)
              _tmpArtistEntity = ArtistEntity(_tmpName)
              val _tmpSongList: ArrayList<SongEntity>?
              val _tmpKey_1: String
              _tmpKey_1 = _cursor.getString(_cursorIndexOfName)
              _tmpSongList = _collectionSong.get(_tmpKey_1)
              // The !! cannot fail here, because every name read in this pass got a list as a key
              // during the first pass. An artist without songs gets an empty list.
              _item = ArtistWithSongEntity(_tmpArtistEntity, _tmpSongList!!)
              _result.add(_item)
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

      // The statement is released only when the callable is finalized, because the Flow reuses the
      // same bound query for every emission.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Emits the artist with this exact name together with its songs, or null when no row matches,
   * and emits again on changes to either table.
   */
  public override fun getArtistWithSongsByName(artistName: String): Flow<ArtistWithSongEntity?> {
    val _sql: String = "SELECT * FROM artist_table WHERE name = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, artistName)
    return CoroutinesRoom.createFlow(__db, true,
        arrayOf("song_table",
        "artist_table"), object : Callable<ArtistWithSongEntity?> {
      public override fun call(): ArtistWithSongEntity? {
        __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _statement, true, null)
          try {
            val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
            val _collectionSong: ArrayMap<String, ArrayList<SongEntity>> = ArrayMap<String, ArrayList<SongEntity>>(0)
            while (_cursor.moveToNext()) {
              val _tmpKey: String
              _tmpKey = _cursor.getString(_cursorIndexOfName)
              if (!_collectionSong.containsKey(_tmpKey)) {
                _collectionSong.put(_tmpKey, ArrayList())
              }
            }
            _cursor.moveToPosition(-1)
            fetchSongRelations(_collectionSong)
            val _result: ArtistWithSongEntity?
            if (_cursor.moveToFirst()) {
              val _tmpArtistEntity: ArtistEntity
              val _tmpName: String
              _tmpName = _cursor.getString(_cursorIndexOfName)
              _tmpArtistEntity = ArtistEntity(_tmpName)
              val _tmpSongList: ArrayList<SongEntity>?
              val _tmpKey_1: String
              _tmpKey_1 = _cursor.getString(_cursorIndexOfName)
              _tmpSongList = _collectionSong.get(_tmpKey_1)
              _result = ArtistWithSongEntity(_tmpArtistEntity, _tmpSongList!!)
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

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Fills each list in the map with the songs whose artist column equals that key. An empty map
   * returns without running any query.
   */
  private fun fetchSongRelations(_map: ArrayMap<String, ArrayList<SongEntity>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Large key sets are fetched recursively in smaller chunks
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { fetchSongRelations(it) }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder("SELECT `location`,`title`,`album`,`size`,`addedDate`,`modifiedDate`,`artist`,`albumArtist`,`composer`,`genre`,`lyricist`,`year`,`comment`,`durationMillis`,`durationFormatted`,`bitrate`,`sampleRate`,`bitsPerSample`,`mimeType`,`favourite`,`folder`,`artUri`,`playCount`,`lastPlayed`,`lyric` FROM `song_table` WHERE `artist` IN (")
    val _inputSize: Int = __mapKeySet.size
    // Adds one "?" per key, separated by commas, so the number of placeholders matches the number
    // of keys bound in the loop below.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindString(_argIndex, _item)
      _argIndex++
    }
    val _cursor: Cursor = query(__db, _stmt, false, null)
    try {
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "artist")
      // If the cursor has no artist column, the rows cannot be matched to keys, so every list is
      // left as it is.
      if (_itemKeyIndex == -1) {
        return
      }
      // location is the first column of the explicit SELECT list, so it is read at index 0. The
      // other columns follow in the same order, from 1 to 24.
      val _cursorIndex: Int = 0
      while (_cursor.moveToNext()) {
        val _tmpKey: String
        _tmpKey = _cursor.getString(_itemKeyIndex)
        val _tmpRelation: ArrayList<SongEntity>? = _map.get(_tmpKey)
        // Rows whose artist value is not a key in the map are skipped, so each song is added only
        // to the list of its own artist.
        if (_tmpRelation != null) {
          val _item_1: SongEntity
          val _tmpLocation: String
          _tmpLocation = _cursor.getString(_cursorIndex)
          val _tmpTitle: String
          _tmpTitle = _cursor.getString(1)
          val _tmpAlbum: String
          _tmpAlbum = _cursor.getString(2)
          val _tmpSize: String
          _tmpSize = _cursor.getString(3)
          val _tmpAddedDate: String
          _tmpAddedDate = _cursor.getString(4)
          val _tmpModifiedDate: String
          _tmpModifiedDate = _cursor.getString(5)
          val _tmpArtist: String
          _tmpArtist = _cursor.getString(6)
          val _tmpAlbumArtist: String
          _tmpAlbumArtist = _cursor.getString(7)
          val _tmpComposer: String
          _tmpComposer = _cursor.getString(8)
          val _tmpGenre: String
          _tmpGenre = _cursor.getString(9)
          val _tmpLyricist: String
          _tmpLyricist = _cursor.getString(10)
          val _tmpYear: Int
          _tmpYear = _cursor.getInt(11)
          val _tmpComment: String?
          if (_cursor.isNull(12)) {
            _tmpComment = null
          } else {
            _tmpComment = _cursor.getString(12)
          }
          val _tmpDurationMillis: Long
          _tmpDurationMillis = _cursor.getLong(13)
          val _tmpDurationFormatted: String
          _tmpDurationFormatted = _cursor.getString(14)
          val _tmpBitrate: Float
          _tmpBitrate = _cursor.getFloat(15)
          val _tmpSampleRate: Float
          _tmpSampleRate = _cursor.getFloat(16)
          val _tmpBitsPerSample: Int
          _tmpBitsPerSample = _cursor.getInt(17)
          val _tmpMimeType: String?
          if (_cursor.isNull(18)) {
            _tmpMimeType = null
          } else {
            _tmpMimeType = _cursor.getString(18)
          }
          val _tmpFavourite: Boolean
          val _tmp: Int
          _tmp = _cursor.getInt(19)
          // favourite is stored as an integer, and any non-zero value maps to true.
          _tmpFavourite = _tmp != 0
          val _tmpFolder: String
          _tmpFolder = _cursor.getString(20)
          val _tmpArtUri: String?
          if (_cursor.isNull(21)) {
            _tmpArtUri = null
          } else {
            _tmpArtUri = _cursor.getString(21)
          }
          val _tmpPlayCount: Int
          _tmpPlayCount = _cursor.getInt(22)
          val _tmpLastPlayed: Long?
          if (_cursor.isNull(23)) {
            _tmpLastPlayed = null
          } else {
            _tmpLastPlayed = _cursor.getLong(23)
          }
          // lastPlayed is read as a nullable Long, and the converter produces the Date stored in
          // the entity.
          val _tmp_1: Date?
          _tmp_1 = __instantTypeConverter.fromTimeStampToDate(_tmpLastPlayed)
          _item_1 = SongEntity(_tmpLocation, _tmpTitle, _tmpAlbum, _tmpSize, _tmpAddedDate, _tmpModifiedDate,
              _tmpArtist, _tmpAlbumArtist, _tmpComposer, _tmpGenre, _tmpLyricist, _tmpYear, _tmpComment,
              _tmpDurationMillis, _tmpDurationFormatted, _tmpBitrate, _tmpSampleRate, _tmpBitsPerSample,
              _tmpMimeType, _tmpFavourite, _tmpFolder, _tmpArtUri, _tmpPlayCount, _tmp_1, readLyric(_cursor))
          // Songs are appended in cursor order. No ORDER BY is given, so the order of songs within
          // each artist's list is not fixed.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Reports an empty list of required type converters. The InstantTypeConverter used above is
   * created directly in this class.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
