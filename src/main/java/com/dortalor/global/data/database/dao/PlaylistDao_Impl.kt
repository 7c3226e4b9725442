/*
 * Implements PlaylistDao over a RoomDatabase, storing playlists, playlist-to-song links, and
 * reading songs through those links. Writes go through insert, update and delete adapters and one
 * shared delete statement, all built once in init. Each write runs in its own transaction through
 * CoroutinesRoom.execute. Reads bind their arguments into a RoomSQLiteQuery and map each cursor
 * row by column name into PlaylistEntity, PlaylistWithSongCountEntity, PlaylistSongCrossRef or
 * SongEntity. Flow results come from CoroutinesRoom.createFlow, which re-runs the read when a
 * listed table changes. Playlist-with-songs reads make two passes over the cursor: first they
 * collect playlist ids, then they fill each id's song list from one junction query before building
 * the results.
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
import com.dortalor.global.data.database.entity.PlaylistEntity
import com.dortalor.global.data.database.entity.PlaylistExceptId
import com.dortalor.global.data.database.entity.PlaylistWithSongCountEntity
import com.dortalor.global.data.database.entity.PlaylistWithSongEntity
import com.dortalor.global.data.database.entity.SongEntity
import com.dortalor.global.data.database.entity.ref.PlaylistSongCrossRef
import java.util.Collections
import java.util.Date
import java.util.concurrent.Callable

/**
 * Holds one RoomDatabase and the adapters and statements bound to it. Every adapter is created
 * once in init and shared by all later calls, so an instance lives alongside its database and is
 * not rebuilt per query.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
class PlaylistDao_Impl(
  __db: RoomDatabase,
) : PlaylistDao {
  /**
   * The database that every adapter, shared statement and query in this class runs against. The
   * constructor parameter of the same name is copied in here as the first step of init, before any
   * adapter is built from it.
   */
  private val __db: RoomDatabase

  /**
   * Inserts a playlist without naming the playlistId column, so SQLite assigns the id. OR ABORT
   * makes a constraint clash fail the statement instead of replacing or skipping the row.
   */
  private val __insertionAdapterOfPlaylistExceptIdAsPlaylistEntity:
      EntityInsertionAdapter<PlaylistExceptId>

  /**
   * Adds playlist-to-song links with INSERT OR IGNORE. A row that clashes with a constraint, such
   * as an existing (playlistId, location) pair, is skipped without error, and the other rows of
   * the same batch are still inserted.
   */
  private val __insertionAdapterOfPlaylistSongCrossRef: EntityInsertionAdapter<PlaylistSongCrossRef>

  /**
   * Removes one link matched on both playlistId and location. The entity's startTime is never
   * bound, so it plays no part in which row is deleted.
   */
  private val __deletionAdapterOfPlaylistSongCrossRef: EntityDeletionOrUpdateAdapter<PlaylistSongCrossRef>

  /**
   * Rewrites every column of the playlist row whose playlistId equals the entity's own id.
   */
  private val __updateAdapterOfPlaylistEntity: EntityDeletionOrUpdateAdapter<PlaylistEntity>

  /**
   * Updates a link found by its playlistId and location. Positions 1 to 3 set the new values and
   * positions 4 and 5 pick the row.
   */
  private val __updateAdapterOfPlaylistSongCrossRef: EntityDeletionOrUpdateAdapter<PlaylistSongCrossRef>

  /**
   * Single-row playlist delete. It is acquired and released per call so that one compiled
   * statement is reused instead of being compiled on each delete.
   */
  private val __preparedStmtOfDeletePlaylist: SharedSQLiteStatement

  /**
   * Turns the nullable lastPlayed column into a Date while songs are mapped in observeAllSongById
   * and in the relation fetch.
   */
  private val __instantTypeConverter: InstantTypeConverter = InstantTypeConverter()

  init {
    this.__db = __db
    this.__insertionAdapterOfPlaylistExceptIdAsPlaylistEntity = object :
        EntityInsertionAdapter<PlaylistExceptId>(__db) {
      // The three placeholders are filled in bind order: 1 is playlistName, 2 is createdAt and 3
      // is artUri.
      public override fun createQuery(): String = "INSERT OR ABORT INTO `playlist_table` (`playlistName`,`createdAt`,`artUri`) VALUES (?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: PlaylistExceptId) {
        statement.bindString(1, entity.playlistName)
        statement.bindLong(2, entity.createdAt)
        // artUri is nullable. A missing value goes through bindNull so the column is stored as SQL
        // NULL, and getPlaylist later reads it back as null through its isNull check.
        val _tmpArtUri: String? = entity.artUri
        if (_tmpArtUri == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpArtUri)
        }
      }
    }
    this.__insertionAdapterOfPlaylistSongCrossRef = object : EntityInsertionAdapter<PlaylistSongCrossRef>(__db) {
      public override fun createQuery(): String = "INSERT OR IGNORE INTO `playlist_song_cross_ref_table` (`playlistId`,`location`,`startTime`) VALUES (?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: PlaylistSongCrossRef) {
        statement.bindLong(1, entity.playlistId)
        statement.bindString(2, entity.location)
        // startTime is stored exactly as given. observeAllSongById later sorts a playlist's songs
        // by this value in ascending order.
        statement.bindLong(3, entity.startTime)
      }
    }
    this.__deletionAdapterOfPlaylistSongCrossRef = object : EntityDeletionOrUpdateAdapter<PlaylistSongCrossRef>(__db) {
      public override fun createQuery(): String = "DELETE FROM `playlist_song_cross_ref_table` WHERE `playlistId` = ? AND `location` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: PlaylistSongCrossRef) {
        statement.bindLong(1, entity.playlistId)
        statement.bindString(2, entity.location)
      }
    }
    this.__updateAdapterOfPlaylistEntity = object : EntityDeletionOrUpdateAdapter<PlaylistEntity>(__db) {
      public override fun createQuery(): String = "UPDATE OR ABORT `playlist_table` SET `playlistId` = ?,`playlistName` = ?,`createdAt` = ?,`artUri` = ? WHERE `playlistId` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: PlaylistEntity) {
        statement.bindLong(1, entity.playlistId)
        statement.bindString(2, entity.playlistName)
        statement.bindLong(3, entity.createdAt)
        val _tmpArtUri: String? = entity.artUri
        if (_tmpArtUri == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpArtUri)
        }
        // The fifth placeholder is the WHERE key, taken from the same id as the first. The row is
        // therefore matched and re-set to the same playlistId, and an id with no row leaves the
        // table unchanged.
        statement.bindLong(5, entity.playlistId)
      }
    }
    this.__updateAdapterOfPlaylistSongCrossRef = object : EntityDeletionOrUpdateAdapter<PlaylistSongCrossRef>(__db) {
      public override fun createQuery(): String = "UPDATE OR ABORT `playlist_song_cross_ref_table` SET `playlistId` = ?,`location` = ?,`startTime` = ? WHERE `playlistId` = ? AND `location` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: PlaylistSongCrossRef) {
        statement.bindLong(1, entity.playlistId)
        statement.bindString(2, entity.location)
        statement.bindLong(3, entity.startTime)
        // Positions 4 and 5 repeat the key from the same entity, so playlistId and location are
        // set to the values they already hold. Only startTime can actually change through this
        // adapter.
        statement.bindLong(4, entity.playlistId)
        statement.bindString(5, entity.location)
      }
    }
    this.__preparedStmtOfDeletePlaylist = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // Deletes from playlist_table only. This statement issues no delete against
        // playlist_song_cross_ref_table.
        val _query: String = "DELETE FROM playlist_table WHERE playlistId = ?"
        return _query
      }
    }
  }

  /**
   * The true flag tells CoroutinesRoom.execute that the callable writes inside a transaction. It
   * returns the row id reported by insertAndReturnId, which is the new playlistId.
   */
  public override suspend fun insertPlaylist(playlist: PlaylistExceptId): Long = CoroutinesRoom.execute(__db, true,
      object : Callable<Long> {
    public override fun call(): Long {
      __db.beginTransaction()
      try {
        val _result: Long = __insertionAdapterOfPlaylistExceptIdAsPlaylistEntity.insertAndReturnId(playlist)
        // The commit happens only when setTransactionSuccessful runs before endTransaction. If the
        // insert throws, the finally ends the transaction without it and the insert is rolled
        // back. The other write methods below follow the same pattern.
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Inserts the whole list inside one transaction. Either every non-ignored row lands, or an
   * exception rolls all of them back. An empty list begins and commits a transaction that writes
   * nothing.
   */
  public override suspend fun insertPlaylistSongCrossRef(playlistSongCrossRef: List<PlaylistSongCrossRef>): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfPlaylistSongCrossRef.insert(playlistSongCrossRef)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Deletes one link. If no row matches the (playlistId, location) pair, nothing changes and no
   * error is raised.
   */
  public override suspend fun deletePlaylistSongCrossRef(playlistSongCrossRef: PlaylistSongCrossRef): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __deletionAdapterOfPlaylistSongCrossRef.handle(playlistSongCrossRef)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Updates a playlist's name, creation time and art. An entity whose playlistId has no row
   * commits without changing anything.
   */
  public override suspend fun updatePlaylist(playlist: PlaylistEntity): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfPlaylistEntity.handle(playlist)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Updates a single link's startTime, which is committed only if handle returns without throwing.
   */
  public override suspend fun updatePlaylistSongCrossRef(playlistSongCrossRef: PlaylistSongCrossRef): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfPlaylistSongCrossRef.handle(playlistSongCrossRef)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * The shared statement is acquired and bound before the transaction starts. It is released in
   * the outer finally, so it goes back for reuse even when the delete or the transaction throws.
   */
  public override suspend fun deletePlaylist(playlistId: Long): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeletePlaylist.acquire()
      _stmt.bindLong(1, playlistId)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeletePlaylist.release(_stmt)
      }
    }
  })

  /**
   * The SQL text changes with the list length, so this statement is compiled on each call instead
   * of being shared. For example, ids [3, 7, 9] produce "IN (?,?,?)" bound at positions 1, 2 and
   * 3.
   */
  public override suspend fun deletePlaylist(playlistIds: List<Long>): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      val _stringBuilder: StringBuilder = StringBuilder("DELETE FROM playlist_table WHERE playlistId IN (")
      val _inputSize: Int = playlistIds.size
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
      var _argIndex: Int = 1
      // Ids are bound in list order starting at index 1, which matches the placeholders appended
      // above one for one.
      for (_item: Long in playlistIds) {
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
      }
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Reads a single playlist by id with a CancellationSignal, so cancelling the coroutine can stop
   * the query. The query object is released in the finally together with the cursor, because it is
   * used only once.
   */
  public override suspend fun getPlaylist(playlistId: Long): PlaylistEntity? {
    val _sql: String = "SELECT * FROM playlist_table WHERE playlistId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, playlistId)
    val _cancellationSignal: CancellationSignal? = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        object : Callable<PlaylistEntity?> {
      public override fun call(): PlaylistEntity? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfPlaylistId: Int = getColumnIndexOrThrow(_cursor, "playlistId")
          val _cursorIndexOfPlaylistName: Int = getColumnIndexOrThrow(_cursor, "playlistName")
          val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
          val _cursorIndexOfArtUri: Int = getColumnIndexOrThrow(_cursor, "artUri")
          val _result: PlaylistEntity?
          if (_cursor.moveToFirst()) {
            val _tmpPlaylistId: Long
            _tmpPlaylistId = _cursor.getLong(_cursorIndexOfPlaylistId)
            val _tmpPlaylistName: String
            _tmpPlaylistName = _cursor.getString(_cursorIndexOfPlaylistName)
            val _tmpCreatedAt: Long
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt)
            val _tmpArtUri: String?
            if (_cursor.isNull(_cursorIndexOfArtUri)) {
              _tmpArtUri = null
            } else {
              _tmpArtUri = _cursor.getString(_cursorIndexOfArtUri)
            }
            _result = PlaylistEntity(_tmpPlaylistId,_tmpPlaylistName,_tmpCreatedAt,_tmpArtUri)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public override fun getAllPlaylistWithSongCount():
      Flow<List<PlaylistWithSongCountEntity>> {
    // NATURAL LEFT JOIN matches on the only shared column name, playlistId, so every playlist
    // appears, including ones with no links. For example, playlist 5 with three links gets count
    // 3, while a playlist with no links has a NULL count column.
    val _sql: String = "SELECT * FROM playlist_table NATURAL LEFT JOIN (SELECT playlistId, COUNT(*) AS count FROM playlist_song_cross_ref_table GROUP BY playlistId)"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // The Flow re-runs call whenever playlist_table or playlist_song_cross_ref_table changes. The
    // true flag pairs with the beginTransaction inside call, so the read runs in a transaction.
    return CoroutinesRoom.createFlow(__db, true,
        arrayOf<String>("playlist_table", "playlist_song_cross_ref_table"),
        object : Callable<List<PlaylistWithSongCountEntity>> {
      public override fun call(): List<PlaylistWithSongCountEntity> {
        __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _statement, false, null)
          try {
            val _cursorIndexOfPlaylistId: Int = getColumnIndexOrThrow(_cursor, "playlistId")
            val _cursorIndexOfPlaylistName: Int = getColumnIndexOrThrow(_cursor, "playlistName")
            val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
            val _cursorIndexOfArtUri: Int = getColumnIndexOrThrow(_cursor, "artUri")
            val _cursorIndexOfCount: Int = getColumnIndexOrThrow(_cursor, "count")
            // getCount sizes the list to the row count before the loop, so adding items does not
            // grow it again.
            val _result: ArrayList<PlaylistWithSongCountEntity> = ArrayList<PlaylistWithSongCountEntity>(_cursor.getCount())
            while (_cursor.moveToNext()) {
              val _tmpPlaylistId: Long
              _tmpPlaylistId = _cursor.getLong(_cursorIndexOfPlaylistId)
              val _tmpPlaylistName: String
              _tmpPlaylistName = _cursor.getString(_cursorIndexOfPlaylistName)
              val _tmpCreatedAt: Long
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt)
              val _tmpArtUri: String?
              if (_cursor.isNull(_cursorIndexOfArtUri)) {
                _tmpArtUri = null
              } else {
                _tmpArtUri = _cursor.getString(_cursorIndexOfArtUri)
              }
              val _tmpCount: Int
              _tmpCount = _cursor.getInt(_cursorIndexOfCount)
              val _item = PlaylistWithSongCountEntity(_tmpPlaylistId,_tmpPlaylistName,_tmpCreatedAt,_tmpArtUri,_tmpCount)
              _result.add(_item)
            }
            // Marking success on a pure read lets endTransaction commit instead of rolling back.
            // No rows are written either way.
            __db.setTransactionSuccessful()
            return _result
          } finally {
            _cursor.close()
          }
        } finally {
          __db.endTransaction()
        }
      }

      // The same query object is reused on every emission, so it is released only when the
      // callable is finalized and not at the end of each call.
      fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Unlike the count query, this Flow runs without a transaction, watches only playlist_table and
   * does not see link changes.
   */
  public override fun getAllPlaylists(): Flow<List<PlaylistEntity>> {
    val _sql: String = "SELECT * FROM playlist_table"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false,
        arrayOf<String>("playlist_table"), object : Callable<List<PlaylistEntity>> {
      public override fun call(): List<PlaylistEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfPlaylistId: Int = getColumnIndexOrThrow(_cursor, "playlistId")
          val _cursorIndexOfPlaylistName: Int = getColumnIndexOrThrow(_cursor, "playlistName")
          val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
          val _cursorIndexOfArtUri: Int = getColumnIndexOrThrow(_cursor, "artUri")
          // Every playlist row maps to one PlaylistEntity, keeping the order SQLite returns, since
          // no ORDER BY is given.
          val _result: ArrayList<PlaylistEntity> = ArrayList<PlaylistEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _tmpPlaylistId: Long
            _tmpPlaylistId = _cursor.getLong(_cursorIndexOfPlaylistId)
            val _tmpPlaylistName: String
            _tmpPlaylistName = _cursor.getString(_cursorIndexOfPlaylistName)
            val _tmpCreatedAt: Long
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt)
            val _tmpArtUri: String?
            if (_cursor.isNull(_cursorIndexOfArtUri)) {
              _tmpArtUri = null
            } else {
              _tmpArtUri = _cursor.getString(_cursorIndexOfArtUri)
            }
            val _item = PlaylistEntity(_tmpPlaylistId,_tmpPlaylistName,_tmpCreatedAt,_tmpArtUri)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Matches names that contain the argument anywhere. With SQLite's default LIKE, ASCII letters
   * compare case-insensitively, so "rock" matches "Soft Rock Mix", and % or _ in the argument act
   * as wildcards.
   */
  public override suspend fun searchPlaylists(playlistName: String):
      List<PlaylistWithSongEntity> {
    val _sql: String = "SELECT * FROM playlist_table WHERE playlistName LIKE '%' || ? || '%'"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, playlistName)
    val _cancellationSignal: CancellationSignal? = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        object : Callable<List<PlaylistWithSongEntity>> {
      public override fun call(): List<PlaylistWithSongEntity> {
        val _cursor: Cursor = query(__db, _statement, true, null)
        try {
          val _cursorIndexOfPlaylistId: Int = getColumnIndexOrThrow(_cursor, "playlistId")
          val _cursorIndexOfPlaylistName: Int = getColumnIndexOrThrow(_cursor, "playlistName")
          val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
          val _cursorIndexOfArtUri: Int = getColumnIndexOrThrow(_cursor, "artUri")
          // First pass: each distinct playlistId becomes a key with an empty song list. The
          // indexOfKey check skips ids that are already present.
          val _collectionSong: LongSparseArray<ArrayList<SongEntity>?> = LongSparseArray<ArrayList<SongEntity>?>()
          while (_cursor.moveToNext()) {
            val _tmpKey: Long
            _tmpKey = _cursor.getLong(_cursorIndexOfPlaylistId)
            val _tmpIndex: Int = _collectionSong.indexOfKey(_tmpKey)
            if (_tmpIndex >= 0) {
              continue
            }
            _collectionSong.put(_tmpKey, ArrayList<SongEntity>())
          }
          // Rewinds to before the first row so the second pass starts again at row 0 once the
          // songs are loaded.
          _cursor.moveToPosition(-1)
          // Fills each key's list in place from the junction join. Ids with no linked songs keep
          // their empty list.
          __fetchRelationshipsongTableAscomDortalorGlobalDataDatabaseEntitySongEntity(_collectionSong)
          val _result: ArrayList<PlaylistWithSongEntity> =
              ArrayList<PlaylistWithSongEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _tmpPlaylistEntity: PlaylistEntity
            val _tmpPlaylistId_1: Long
            _tmpPlaylistId_1 = _cursor.getLong(_cursorIndexOfPlaylistId)
            val _tmpPlaylistName_1: String
            _tmpPlaylistName_1 = _cursor.getString(_cursorIndexOfPlaylistName)
            val _tmpCreatedAt_1: Long
            _tmpCreatedAt_1 = _cursor.getLong(_cursorIndexOfCreatedAt)
            val _tmpArtUri_1: String?
            if (_cursor.isNull(_cursorIndexOfArtUri)) {
              _tmpArtUri_1 = null
            } else {
              _tmpArtUri_1 = _cursor.getString(_cursorIndexOfArtUri)
            }
            _tmpPlaylistEntity = PlaylistEntity(_tmpPlaylistId_1,_tmpPlaylistName_1,_tmpCreatedAt_1,_tmpArtUri_1)
            val _tmpSongCollection: ArrayList<SongEntity>?
            val _tmpKey_1: Long
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfPlaylistId)
            _tmpSongCollection = _collectionSong.get(_tmpKey_1)
            // Every id read here was put as a key in the first pass with a non-null list, so get
            // returns a list and the !! does not throw.
            val _item = PlaylistWithSongEntity(_tmpPlaylistEntity,_tmpSongCollection!!)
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
   * Uses the same two-pass load as searchPlaylists, but for one id. It runs inside a transaction
   * so the playlist row and its songs are read together, and it re-emits when any of the three
   * tables changes.
   */
  public override fun getPlaylistWithSongs(playlistId: Long):
      Flow<PlaylistWithSongEntity?> {
    val _sql: String = "SELECT * FROM playlist_table WHERE playlistId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, playlistId)
    return CoroutinesRoom.createFlow(__db, true,
        arrayOf<String>("playlist_song_cross_ref_table", "song_table", "playlist_table"),
        object : Callable<PlaylistWithSongEntity?> {
      public override fun call(): PlaylistWithSongEntity? {
        __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _statement, true, null)
          try {
            val _cursorIndexOfPlaylistId: Int = getColumnIndexOrThrow(_cursor, "playlistId")
            val _cursorIndexOfPlaylistName: Int = getColumnIndexOrThrow(_cursor, "playlistName")
            val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
            val _cursorIndexOfArtUri: Int = getColumnIndexOrThrow(_cursor, "artUri")
            val _collectionSong: LongSparseArray<ArrayList<SongEntity>?> = LongSparseArray<ArrayList<SongEntity>?>()
            while (_cursor.moveToNext()) {
              val _tmpKey: Long
              _tmpKey = _cursor.getLong(_cursorIndexOfPlaylistId)
              val _tmpIndex: Int = _collectionSong.indexOfKey(_tmpKey)
              if (_tmpIndex >= 0) {
                continue
              }
              _collectionSong.put(_tmpKey, ArrayList<SongEntity>())
            }
            _cursor.moveToPosition(-1)
            __fetchRelationshipsongTableAscomDortalorGlobalDataDatabaseEntitySongEntity(_collectionSong)
            val _result: PlaylistWithSongEntity?
            if (_cursor.moveToFirst()) {
              val _tmpPlaylistEntity: PlaylistEntity
              val _tmpPlaylistId: Long
              _tmpPlaylistId = _cursor.getLong(_cursorIndexOfPlaylistId)
              val _tmpPlaylistName: String
              _tmpPlaylistName = _cursor.getString(_cursorIndexOfPlaylistName)
              val _tmpCreatedAt: Long
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt)
              val _tmpArtUri: String?
              if (_cursor.isNull(_cursorIndexOfArtUri)) {
                _tmpArtUri = null
              } else {
                _tmpArtUri = _cursor.getString(_cursorIndexOfArtUri)
              }
              _tmpPlaylistEntity = PlaylistEntity(_tmpPlaylistId,_tmpPlaylistName,_tmpCreatedAt,_tmpArtUri)
              val _tmpSongCollection: ArrayList<SongEntity>?
              val _tmpKey_1: Long
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfPlaylistId)
              _tmpSongCollection = _collectionSong.get(_tmpKey_1)
              _result = PlaylistWithSongEntity(_tmpPlaylistEntity,_tmpSongCollection!!)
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

      fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * A location can belong to several playlists; (playlistId, location) is the primary key, so at
   * most one cross-ref matches.
   */
  public override suspend fun getByLocation(playlistId: Long, location: String): PlaylistSongCrossRef? {
    // Placeholder 1 is bound to playlistId and placeholder 2 to location, in the same order as the
    // WHERE clause.
    val _sql: String = "SELECT * FROM playlist_song_cross_ref_table WHERE playlistId = ? AND location = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, playlistId)
    _argIndex = 2
    _statement.bindString(_argIndex, location)
    val _cancellationSignal: CancellationSignal? = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        object : Callable<PlaylistSongCrossRef?> {
      public override fun call(): PlaylistSongCrossRef? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfPlaylistId: Int = getColumnIndexOrThrow(_cursor, "playlistId")
          val _cursorIndexOfLocation: Int = getColumnIndexOrThrow(_cursor, "location")
          val _cursorIndexOfStartTime: Int = getColumnIndexOrThrow(_cursor, "startTime")
          val _result: PlaylistSongCrossRef?
          if (_cursor.moveToFirst()) {
            val _tmpPlaylistId: Long
            _tmpPlaylistId = _cursor.getLong(_cursorIndexOfPlaylistId)
            val _tmpLocation: String
            _tmpLocation = _cursor.getString(_cursorIndexOfLocation)
            val _tmpStartTime: Long
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime)
            _result = PlaylistSongCrossRef(_tmpPlaylistId,_tmpLocation,_tmpStartTime)
          } else {
            _result = null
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
   * Returns the songs of one playlist ordered by the link's startTime ascending. For example,
   * links with startTime 300, 100 and 200 come out in the order 100, 200, 300.
   */
  public override fun observeAllSongById(playlistId: Long): Flow<List<SongEntity>> {
    // trimMargin strips each line up to and including its leading '|', leaving plain SQL text with
    // one blank line at each end removed.
    val _sql: String = """
        |
        |  SELECT * FROM playlist_table AS p
        |  INNER JOIN playlist_song_cross_ref_table AS ps ON p.playlistId = ps.playlistId
        |  INNER JOIN song_table AS s ON ps.location = s.location
        |  WHERE p.playlistId = ?
        |  ORDER BY ps.startTime ASC
        |""".trimMargin()
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, playlistId)
    // Changes to any of the three joined tables re-run the query. The true flag pairs with the
    // transaction opened inside call.
    return CoroutinesRoom.createFlow(__db, true,
        arrayOf<String>("playlist_table", "playlist_song_cross_ref_table", "song_table"),
        object : Callable<List<SongEntity>> {
      public override fun call(): List<SongEntity> {
        __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _statement, false, null)
          try {
            val _cursorIndexOfArtUri: Int = getColumnIndexOrThrow(_cursor, "artUri")
            val _cursorIndexOfLocation: Int = getColumnIndexOrThrow(_cursor, "location")
            val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
            val _cursorIndexOfAlbum: Int = getColumnIndexOrThrow(_cursor, "album")
            val _cursorIndexOfSize: Int = getColumnIndexOrThrow(_cursor, "size")
            val _cursorIndexOfAddedDate: Int = getColumnIndexOrThrow(_cursor, "addedDate")
            val _cursorIndexOfModifiedDate: Int = getColumnIndexOrThrow(_cursor, "modifiedDate")
            val _cursorIndexOfArtist: Int = getColumnIndexOrThrow(_cursor, "artist")
            val _cursorIndexOfAlbumArtist: Int = getColumnIndexOrThrow(_cursor, "albumArtist")
            val _cursorIndexOfComposer: Int = getColumnIndexOrThrow(_cursor, "composer")
            val _cursorIndexOfGenre: Int = getColumnIndexOrThrow(_cursor, "genre")
            val _cursorIndexOfLyricist: Int = getColumnIndexOrThrow(_cursor, "lyricist")
            val _cursorIndexOfYear: Int = getColumnIndexOrThrow(_cursor, "year")
            val _cursorIndexOfComment: Int = getColumnIndexOrThrow(_cursor, "comment")
            val _cursorIndexOfDurationMillis: Int = getColumnIndexOrThrow(_cursor, "durationMillis")
            val _cursorIndexOfDurationFormatted: Int = getColumnIndexOrThrow(_cursor, "durationFormatted")
            val _cursorIndexOfBitrate: Int = getColumnIndexOrThrow(_cursor, "bitrate")
            val _cursorIndexOfSampleRate: Int = getColumnIndexOrThrow(_cursor, "sampleRate")
            val _cursorIndexOfBitsPerSample: Int = getColumnIndexOrThrow(_cursor, "bitsPerSample")
            val _cursorIndexOfMimeType: Int = getColumnIndexOrThrow(_cursor, "mimeType")
            val _cursorIndexOfFavourite: Int = getColumnIndexOrThrow(_cursor, "favourite")
            val _cursorIndexOfFolder: Int = getColumnIndexOrThrow(_cursor, "folder")
            val _cursorIndexOfPlayCount: Int = getColumnIndexOrThrow(_cursor, "playCount")
            val _cursorIndexOfLastPlayed: Int = getColumnIndexOrThrow(_cursor, "lastPlayed")
            val _result: ArrayList<SongEntity> = ArrayList<SongEntity>(_cursor.getCount())
            while (_cursor.moveToNext()) {
              val _tmpArtUri: String?
              if (_cursor.isNull(_cursorIndexOfArtUri)) {
                _tmpArtUri = null
              } else {
                _tmpArtUri = _cursor.getString(_cursorIndexOfArtUri)
              }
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
              val _tmp: Int
              _tmp = _cursor.getInt(_cursorIndexOfFavourite)
              val _tmpFavourite: Boolean
              // favourite is stored as an integer. Any nonzero value reads as true, so 1 or 2 give
              // true and only 0 gives false.
              _tmpFavourite = _tmp != 0
              val _tmpFolder: String
              _tmpFolder = _cursor.getString(_cursorIndexOfFolder)
              val _tmpPlayCount: Int
              _tmpPlayCount = _cursor.getInt(_cursorIndexOfPlayCount)
              val _tmpLastPlayed: Long?
              if (_cursor.isNull(_cursorIndexOfLastPlayed)) {
                _tmpLastPlayed = null
              } else {
                _tmpLastPlayed = _cursor.getLong(_cursorIndexOfLastPlayed)
              }
              // lastPlayed is read as a nullable Long and handed to the converter, whose Date
              // result is the value passed into SongEntity.
              val _tmpLastPlayed_1: Date? = __instantTypeConverter.fromTimeStampToDate(_tmpLastPlayed)
              // readLyric is given the whole cursor at the current row and reads from it itself,
              // using none of the indexes looked up above.
              val _item = SongEntity(_tmpLocation,_tmpTitle,_tmpAlbum,_tmpSize,_tmpAddedDate,_tmpModifiedDate,_tmpArtist,_tmpAlbumArtist,_tmpComposer,_tmpGenre,_tmpLyricist,_tmpYear,_tmpComment,_tmpDurationMillis,_tmpDurationFormatted,_tmpBitrate,_tmpSampleRate,_tmpBitsPerSample,_tmpMimeType,_tmpFavourite,_tmpFolder,_tmpArtUri,_tmpPlayCount,_tmpLastPlayed_1, readLyric(_cursor))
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

      fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Blocking check that runs on the calling thread, unlike the other reads.
   * assertNotSuspendingTransaction throws if it is called from inside a suspending transaction.
   */
  public override fun existsSongInPlayList(playlistId: Long, location: String): Boolean {
    val _sql: String = "SELECT EXISTS(SELECT 1 FROM playlist_song_cross_ref_table WHERE playlistId = ? AND location = ?)"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, playlistId)
    _argIndex = 2
    _statement.bindString(_argIndex, location)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _result: Boolean
      if (_cursor.moveToFirst()) {
        val _tmp: Int
        // EXISTS always yields one row holding 0 or 1 in column 0, so any nonzero value means the
        // link exists. The else branch covers an empty cursor.
        _tmp = _cursor.getInt(0)
        _result = _tmp != 0
      } else {
        _result = false
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Fills the given map in place. Each key is a playlistId and each value is the list that
   * receives that playlist's songs. Rows whose key maps to a null list are skipped.
   */
  private fun __fetchRelationshipsongTableAscomDortalorGlobalDataDatabaseEntitySongEntity(_map: LongSparseArray<ArrayList<SongEntity>?>) {
    val _mapIterator: Long
    _mapIterator = _map.size().toLong()
    // An empty map has nothing to fetch, so the method returns before any SQL is built.
    if (_mapIterator == 0L) {
      return
    }
    // Large key sets are fetched in chunks of 999 keys each
    if (_map.size() > 999) {
      // For 2,100 keys this recurses three times: twice at the 999 mark and once for the remaining
      // 102 keys at the final check. Each chunk's IN list then stays within SQLite's long-standing
      // default of 999 bound parameters. The chunk map holds the same list objects as _map, so
      // songs added during a chunk land in the caller's lists.
      val _tmpInnerMap: LongSparseArray<ArrayList<SongEntity>?> = LongSparseArray<ArrayList<SongEntity>?>(999)
      var _tmpIndex: Int = 0
      var _mapIndex: Int = 0
      val _limit: Int = _map.size()
      while (_tmpIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_tmpIndex), _map.valueAt(_tmpIndex))
        _tmpIndex++
        _mapIndex++
        if (_mapIndex == 999) {
          __fetchRelationshipsongTableAscomDortalorGlobalDataDatabaseEntitySongEntity(_tmpInnerMap)
          // clear empties the chunk map but leaves the lists it pointed to untouched, and those
          // lists stay reachable through _map.
          _tmpInnerMap.clear()
          _mapIndex = 0
        }
      }
      if (_mapIndex > 0) {
        __fetchRelationshipsongTableAscomDortalorGlobalDataDatabaseEntitySongEntity(_tmpInnerMap)
      }
      return
    }
    // The junction's playlistId is selected without an alias so each song row can be routed to its
    // playlist. A song linked to two requested playlists comes back once for each of them.
    val _stringBuilder: StringBuilder = StringBuilder("SELECT `song_table`.`location` AS `location`,`song_table`.`title` AS `title`,`song_table`.`album` AS `album`,`song_table`.`size` AS `size`,`song_table`.`addedDate` AS `addedDate`,`song_table`.`modifiedDate` AS `modifiedDate`,`song_table`.`artist` AS `artist`,`song_table`.`albumArtist` AS `albumArtist`,`song_table`.`composer` AS `composer`,`song_table`.`genre` AS `genre`,`song_table`.`lyricist` AS `lyricist`,`song_table`.`year` AS `year`,`song_table`.`comment` AS `comment`,`song_table`.`durationMillis` AS `durationMillis`,`song_table`.`durationFormatted` AS `durationFormatted`,`song_table`.`bitrate` AS `bitrate`,`song_table`.`sampleRate` AS `sampleRate`,`song_table`.`bitsPerSample` AS `bitsPerSample`,`song_table`.`mimeType` AS `mimeType`,`song_table`.`favourite` AS `favourite`,`song_table`.`folder` AS `folder`,`song_table`.`artUri` AS `artUri`,`song_table`.`playCount` AS `playCount`,`song_table`.`lastPlayed` AS `lastPlayed`,_junction.`playlistId`,`song_table`.`lyric` AS `lyric` FROM `playlist_song_cross_ref_table` AS _junction INNER JOIN `song_table` ON (_junction.`location` = `song_table`.`location`) WHERE _junction.`playlistId` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // The query is acquired with exactly one argument slot per key, matching the placeholders
    // appended above.
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
    var _argIndex: Int = 1
    var i: Int = 0
    // Keys are bound in the map's index order from 1 upward. The order does not matter for IN,
    // only the count does.
    while (i < _map.size()) {
      _stmt.bindLong(_argIndex, _map.keyAt(i))
      _argIndex++
      i++
    }
    val _cursor: Cursor = query(__db, _stmt, false, null)
    try {
      // Column positions follow the order of the SELECT above; the junction playlistId is at 24,
      // and the lyric after it is read by name
      val _itemLocationIndex: Int = 24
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
        val _tmpKey: Long
        // Rows are routed by the junction playlistId. For example, a row carrying playlistId 4 is
        // appended to the list stored under key 4.
        _tmpKey = _cursor.getLong(_itemLocationIndex)
        val _tmpRelation: ArrayList<SongEntity>? = _map.get(_tmpKey)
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
          val _tmp: Int
          _tmp = _cursor.getInt(_cursorIndexOfFavourite)
          val _tmpFavourite: Boolean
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
          _item_1 = SongEntity(_tmpLocation,_tmpTitle,_tmpAlbum,_tmpSize,_tmpAddedDate,_tmpModifiedDate,_tmpArtist,_tmpAlbumArtist,_tmpComposer,_tmpGenre,_tmpLyricist,_tmpYear,_tmpComment,_tmpDurationMillis,_tmpDurationFormatted,_tmpBitrate,_tmpSampleRate,_tmpBitsPerSample,_tmpMimeType,_tmpFavourite,_tmpFolder,_tmpArtUri,_tmpPlayCount,_tmpLastPlayed_1, readLyric(_cursor))
          // Songs are appended in cursor order. This query sets no ORDER BY, so the order within a
          // list is whatever SQLite returns.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Reports an empty list of required converters. The instant converter used here is created
   * directly as a field instead of being supplied from outside.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = Collections.emptyList()
  }
}
