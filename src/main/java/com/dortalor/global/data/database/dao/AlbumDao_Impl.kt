/*
 * Implements AlbumDao over the given RoomDatabase. Writes go through prepared adapters inside one
 * transaction per call. One-shot reads release their statement after use, and flow reads run their
 * query again whenever an observed table changes. The two with-songs readers run the album query,
 * key an ArrayMap by album name and fill it from song_table, all in one transaction, so albums and
 * songs come from the same database state. Song columns are read by position, so that SELECT list
 * must stay in step with SongEntity's constructor.
 */
package com.dortalor.global.data.database.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.collection.ArrayMap
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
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
import com.dortalor.global.data.database.entity.AlbumEntity
import com.dortalor.global.data.database.entity.SongEntity
import com.dortalor.global.data.database.entity.ref.AlbumWithSongEntity
import java.util.Date
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO for album_table. An album's songs are the song_table rows whose album equals its name.
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName", "RemoveRedundantQualifierName")
public class AlbumDao_Impl(
  __db: RoomDatabase,
) : AlbumDao {
  private val __db: RoomDatabase

  /**
   * Binds one AlbumEntity per INSERT OR IGNORE statement and is reused for every row that
   * insertAllAlbums passes.
   */
  private val __insertionAdapterOfAlbumEntity: EntityInsertionAdapter<AlbumEntity>

  /**
   * Deletes by name only, so the other fields of a passed entity need not match the stored row.
   */
  private val __deletionAdapterOfAlbumEntity: EntityDeletionOrUpdateAdapter<AlbumEntity>

  /**
   * One compiled DELETE shared across calls; each acquire must be paired with a release, as
   * deleteAllAlbums does in its outer finally.
   */
  private val __preparedStmtOfDeleteAllAlbums: SharedSQLiteStatement

  /**
   * Turns song_table's stored lastPlayed long back into a Date when songs are attached to albums.
   */
  private val __instantTypeConverter: InstantTypeConverter = InstantTypeConverter()
  init {
    this.__db = __db
    this.__insertionAdapterOfAlbumEntity = object : EntityInsertionAdapter<AlbumEntity>(__db) {
      // OR IGNORE skips a row that conflicts with a stored one, with no error, and leaves the
      // stored row unchanged.
      override fun createQuery(): String =
          "INSERT OR IGNORE INTO `album_table` (`name`,`albumArtist`,`albumArtUri`) VALUES (?,?,?)"

      override fun bind(statement: SupportSQLiteStatement, entity: AlbumEntity) {
        statement.bindString(1, entity.name)
        statement.bindString(2, entity.albumArtist)
        val _tmpAlbumArtUri: String? = entity.albumArtUri
        // A null art URI is stored as SQL NULL, which __readAlbums maps back to null.
        if (_tmpAlbumArtUri == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpAlbumArtUri)
        }
      }
    }
    this.__deletionAdapterOfAlbumEntity = object : EntityDeletionOrUpdateAdapter<AlbumEntity>(__db) {
      override fun createQuery(): String = "DELETE FROM `album_table` WHERE `name` = ?"

      override fun bind(statement: SupportSQLiteStatement, entity: AlbumEntity) {
        statement.bindString(1, entity.name)
      }
    }
    this.__preparedStmtOfDeleteAllAlbums = object : SharedSQLiteStatement(__db) {
      override fun createQuery(): String = "DELETE FROM album_table"
    }
  }

  /**
   * All rows go in one transaction, so if any row throws, setTransactionSuccessful is never
   * reached and endTransaction rolls back the whole list.
   */
  public override suspend fun insertAllAlbums(data: List<AlbumEntity>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfAlbumEntity.insert(data)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun deleteAlbum(data: List<AlbumEntity>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // handleMultiple runs the DELETE once per entity; a name that is not in the table deletes
        // nothing and is not an error.
        __deletionAdapterOfAlbumEntity.handleMultiple(data)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun deleteAllAlbums(): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // The statement is released in the outer finally even when the transaction throws, so the
      // shared statement is always returned for the next call.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllAlbums.acquire()
      try {
        __db.beginTransaction()
        try {
          // Removes every album row, but song_table is not touched, so songs keep their album
          // names.
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteAllAlbums.release(_stmt)
      }
    }
  })

  public override suspend fun getAlbum(): List<AlbumEntity> {
    val _sql: String = "SELECT * FROM album_table"
    // A one-shot query, so the statement is released right after the read, unlike the flow
    // readers, which keep theirs.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // The CancellationSignal lets coroutine cancellation abort the query while it runs.
    return CoroutinesRoom.execute(__db, false, CancellationSignal(), object : Callable<List<AlbumEntity>> {
      public override fun call(): List<AlbumEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          return __readAlbums(_cursor)
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public override fun getAllAlbums(): Flow<List<AlbumEntity>> {
    val _sql: String = "SELECT * FROM album_table ORDER BY name ASC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // The callable runs again each time album_table is invalidated, and each run emits a fresh
    // full list. The statement must therefore outlive single runs and is released only in
    // finalize.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("album_table"), object : Callable<List<AlbumEntity>> {
      public override fun call(): List<AlbumEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          return __readAlbums(_cursor)
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public override fun getAlbumWithSongsByName(albumName: String): Flow<AlbumWithSongEntity?> {
    val _sql: String = "SELECT * FROM album_table WHERE name = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, albumName)
    // Also observes song_table, so adding or removing a song of this album emits again.
    return CoroutinesRoom.createFlow(__db, true, arrayOf("song_table", "album_table"), object : Callable<AlbumWithSongEntity?> {
      public override fun call(): AlbumWithSongEntity? {
        // The album query and the song query share one transaction, so both read the same database
        // state.
        __db.beginTransaction()
        try {
          val _result: List<AlbumWithSongEntity> = __readAlbumsWithSongs(_statement)
          __db.setTransactionSuccessful()
          // firstOrNull gives null when no album has this name.
          return _result.firstOrNull()
        } finally {
          __db.endTransaction()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public override fun getAlbumWithArtistByName(artistName: String): Flow<List<AlbumWithSongEntity>> {
    val _sql: String = "SELECT * FROM album_table WHERE albumArtist = ? ORDER BY name ASC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, artistName)
    // Emits the artist's albums in name order, each with its songs; an artist with no albums emits
    // an empty list.
    return CoroutinesRoom.createFlow(__db, true, arrayOf("song_table", "album_table"), object : Callable<List<AlbumWithSongEntity>> {
      public override fun call(): List<AlbumWithSongEntity> {
        __db.beginTransaction()
        try {
          val _result: List<AlbumWithSongEntity> = __readAlbumsWithSongs(_statement)
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public override suspend fun searchAlbums(query: String): List<AlbumEntity> {
    // The argument is bound, not pasted into the SQL, and joined to the % signs by SQL
    // concatenation; an empty query matches every album with a non-null name.
    val _sql: String = "SELECT * FROM album_table WHERE name LIKE '%' || ? || '%'"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, query)
    return CoroutinesRoom.execute(__db, false, CancellationSignal(), object : Callable<List<AlbumEntity>> {
      public override fun call(): List<AlbumEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          return __readAlbums(_cursor)
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Resolves the three column indexes by name once, throwing if the cursor lacks any of them, then
   * maps every remaining row. name and albumArtist are read as plain strings, and only albumArtUri
   * may be null.
   */
  private fun __readAlbums(_cursor: Cursor): List<AlbumEntity> {
    val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
    val _cursorIndexOfAlbumArtist: Int = getColumnIndexOrThrow(_cursor, "albumArtist")
    val _cursorIndexOfAlbumArtUri: Int = getColumnIndexOrThrow(_cursor, "albumArtUri")
    val _result: MutableList<AlbumEntity> = ArrayList<AlbumEntity>(_cursor.getCount())
    while (_cursor.moveToNext()) {
      val _tmpAlbumArtUri: String? = if (_cursor.isNull(_cursorIndexOfAlbumArtUri)) null else _cursor.getString(_cursorIndexOfAlbumArtUri)
      _result.add(AlbumEntity(_cursor.getString(_cursorIndexOfName), _cursor.getString(_cursorIndexOfAlbumArtist), _tmpAlbumArtUri))
    }
    return _result
  }

  /**
   * Runs the album query, then fills each album's songs with one IN query keyed by album name.
   * Albums with no songs keep an empty list.
   */
  private fun __readAlbumsWithSongs(_statement: RoomSQLiteQuery): List<AlbumWithSongEntity> {
    val _cursor: Cursor = query(__db, _statement, true, null)
    try {
      val _albums: List<AlbumEntity> = __readAlbums(_cursor)
      // Keyed by album name, so two albums with the same name would share one list of songs.
      val _collectionSongs: ArrayMap<String, ArrayList<SongEntity>> = ArrayMap<String, ArrayList<SongEntity>>()
      for (_album: AlbumEntity in _albums) {
        if (!_collectionSongs.containsKey(_album.name)) {
          _collectionSongs.put(_album.name, arrayListOf())
        }
      }
      __fetchRelationshipsongTableAscomDortalorGlobalDataDatabaseEntitySongEntity(_collectionSongs)
      return _albums.map { AlbumWithSongEntity(it, _collectionSongs[it.name] ?: arrayListOf()) }
    } finally {
      _cursor.close()
    }
  }

  private fun __fetchRelationshipsongTableAscomDortalorGlobalDataDatabaseEntitySongEntity(_map: ArrayMap<String,
      ArrayList<SongEntity>>) {
    // With no albums there is nothing to match, so no song query runs.
    if (_map.keys.isEmpty()) {
      return
    }
    // SQLite limits bound parameters, 999 by default, so larger maps are split by
    // recursiveFetchArrayMap into chunks of at most 999 keys, each fetched by this same method.
    // For example, 2,100 albums give three queries of 999, 999 and 102 keys.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipsongTableAscomDortalorGlobalDataDatabaseEntitySongEntity(_tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT `location`,`title`,`album`,`size`,`addedDate`,`modifiedDate`,`artist`,`albumArtist`,`composer`,`genre`,`lyricist`,`year`,`comment`,`durationMillis`,`durationFormatted`,`bitrate`,`sampleRate`,`bitsPerSample`,`mimeType`,`favourite`,`folder`,`artUri`,`playCount`,`lastPlayed`,`lyric` FROM `song_table` WHERE `album` IN (")
    val _inputSize: Int = _map.size
    // For three albums this adds ?,?,? and the SQL ends with IN (?,?,?).
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
    var _argIndex: Int = 1
    // Keys are bound in the map's own iteration order, starting at index 1, one per placeholder.
    for (_item: String in _map.keys) {
      _stmt.bindString(_argIndex, _item)
      _argIndex++
    }
    val _cursor: Cursor = query(__db, _stmt, false, null)
    try {
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "album")
      // Without an album column no song can be matched to an album, so every list is left empty.
      if (_itemKeyIndex == -1) {
        return
      }
      while (_cursor.moveToNext()) {
        // Each song goes to the list of its album's name; a name that is not in this map is
        // skipped.
        val _tmpRelation: ArrayList<SongEntity>? = _map.get(_cursor.getString(_itemKeyIndex))
        if (_tmpRelation != null) {
          // Columns are read by position, in the order of the SELECT list above.
          val _tmpLastPlayed: Date? = __instantTypeConverter.fromTimeStampToDate(
              if (_cursor.isNull(23)) null else _cursor.getLong(23))
          // Index 19, favourite, is stored as an int, and any non-zero value reads as true. The
          // lyric is read by column name through readLyric, so a result without that column gives
          // null.
          _tmpRelation.add(SongEntity(
              _cursor.getString(0), _cursor.getString(1), _cursor.getString(2), _cursor.getString(3),
              _cursor.getString(4), _cursor.getString(5), _cursor.getString(6), _cursor.getString(7),
              _cursor.getString(8), _cursor.getString(9), _cursor.getString(10), _cursor.getInt(11),
              if (_cursor.isNull(12)) null else _cursor.getString(12), _cursor.getLong(13),
              _cursor.getString(14), _cursor.getFloat(15), _cursor.getFloat(16), _cursor.getInt(17),
              if (_cursor.isNull(18)) null else _cursor.getString(18), _cursor.getInt(19) != 0,
              _cursor.getString(20), if (_cursor.isNull(21)) null else _cursor.getString(21),
              _cursor.getInt(22), _tmpLastPlayed, readLyric(_cursor)))
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Lists no type converters for Room to supply, because the InstantTypeConverter this class needs
   * is made in its own field.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
