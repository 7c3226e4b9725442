/*
 * Maps rows of song_table to SongEntity values and back, and answers the listing, search, count
 * and grouping queries the app runs over that table. Writes always run inside a database
 * transaction. They go either through the adapters built in init, which bind every column of an
 * entity, or through single statements that touch only some columns or rows. One-shot reads run
 * once on a cancellable call and free their query in a finally block. Flow reads keep one bound
 * query alive, re-run it each time Room reports a change to song_table, and release it only when
 * the callable is finalized. Full-row reads build each entity column by column with the same null
 * checks, and lastPlayed passes through the one shared InstantTypeConverter in both directions.
 */
package com.dortalor.global.data.database.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.dortalor.global.data.database.InstantTypeConverter
import com.dortalor.global.data.database.readLyric
import com.dortalor.global.data.database.entity.SongEntity
import com.dortalor.global.domain.model.Album
import com.dortalor.global.domain.model.ArtistWithSongAndAlbumCount
import java.util.Date
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import model.AlbumWithSongCount
import model.ArtistWithSongCount
import model.ComposerWithSongCount
import model.GenreWithSongCount
import model.LyricistWithSongCount

/**
 * Needs a RoomDatabase at construction; init assigns every adapter and shared statement to that
 * database before any method can run, so every member below assumes the fields are set. Methods
 * return fresh lists or values on each call or emission; nothing is cached between calls.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class SongDao_Impl(
  __db: RoomDatabase,
) : SongDao {
  /**
   * The one database that every statement, cursor and transaction in this class goes through; it
   * is assigned once in init and never replaced.
   */
  private val __db: RoomDatabase

  /**
   * Writes whole entities with INSERT OR REPLACE; its bind() fills all 25 columns from one
   * SongEntity, so a caller cannot insert a partial row through it.
   */
  private val __insertionAdapterOfSongEntity: EntityInsertionAdapter<SongEntity>

  /**
   * Deletes by location alone, so the other fields of an entity passed for deletion are never
   * read.
   */
  private val __deletionAdapterOfSongEntity: EntityDeletionOrUpdateAdapter<SongEntity>

  /**
   * Rewrites all 25 columns of the row whose location equals the entity's location; every other
   * row is left as it was.
   */
  private val __updateAdapterOfSongEntity: EntityDeletionOrUpdateAdapter<SongEntity>

  /**
   * Shared statements hand out one compiled statement through acquire and take it back through
   * release, so every acquire below is paired with a release in a finally block.
   */
  private val __preparedStmtOfDeleteAllSongs: SharedSQLiteStatement

  /**
   * Holds one placeholder, the prefix. Callers bind it after acquire and before executing, and
   * each release lets the next caller rebind it.
   */
  private val __preparedStmtOfDeleteSongsWithPathPrefix: SharedSQLiteStatement

  /**
   * Shared by the insert and update binders and by every full-row read, so lastPlayed is written
   * and read with the same conversion. It is created once with the DAO, not per call.
   */
  private val __instantTypeConverter: InstantTypeConverter = InstantTypeConverter()
  /**
   * Assignment order matters only in that each anonymous adapter captures __db; all of them
   * compile their SQL against that same database when first used.
   */
  init {
    this.__db = __db
    // The anonymous subclass supplies the SQL text and the binding; the base adapter compiles the
    // SQL and calls bind() once per entity passed to insert.
    this.__insertionAdapterOfSongEntity = object : EntityInsertionAdapter<SongEntity>(__db) {
      protected override fun createQuery(): String {
        // The column order here fixes the bind indexes 1 to 25 in bind(). Adding, removing or
        // reordering a column means renumbering every bind call to match.
        return "INSERT OR REPLACE INTO `song_table` (`location`,`title`,`album`,`size`,`addedDate`,`modifiedDate`,`artist`,`albumArtist`,`composer`,`genre`,`lyricist`,`year`,`comment`,`durationMillis`,`durationFormatted`,`bitrate`,`sampleRate`,`bitsPerSample`,`mimeType`,`favourite`,`folder`,`artUri`,`playCount`,`lastPlayed`,`lyric`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
      }

      // Indexes follow the column list in createQuery one for one. The non-null String fields bind
      // directly, while comment, mimeType, artUri and lyric, plus the converted lastPlayed, bind
      // SQL NULL when absent. A mismatch between this list and the SQL writes a value into the
      // wrong column without any error.
      protected override fun bind(statement: SupportSQLiteStatement, entity: SongEntity) {
        statement.bindString(1, entity.location)
        statement.bindString(2, entity.title)
        statement.bindString(3, entity.album)
        statement.bindString(4, entity.size)
        statement.bindString(5, entity.addedDate)
        statement.bindString(6, entity.modifiedDate)
        statement.bindString(7, entity.artist)
        statement.bindString(8, entity.albumArtist)
        statement.bindString(9, entity.composer)
        statement.bindString(10, entity.genre)
        statement.bindString(11, entity.lyricist)
        // year is an Int widened to a long, because SQLite binds all integers as 64-bit values; a
        // year such as 1999 is stored as 1999.
        statement.bindLong(12, entity.year.toLong())
        val _tmpComment: String? = entity.comment
        if (_tmpComment == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, _tmpComment)
        }
        // durationMillis is already a Long and binds unchanged; durationFormatted is stored beside
        // it as its own text column, and nothing here keeps the two consistent.
        statement.bindLong(14, entity.durationMillis)
        statement.bindString(15, entity.durationFormatted)
        // bitrate and sampleRate are Floats widened to doubles. Widening is exact and reads use
        // getFloat, so a stored 44100.0 reads back as the same Float value.
        statement.bindDouble(16, entity.bitrate.toDouble())
        statement.bindDouble(17, entity.sampleRate.toDouble())
        statement.bindLong(18, entity.bitsPerSample.toLong())
        val _tmpMimeType: String? = entity.mimeType
        if (_tmpMimeType == null) {
          statement.bindNull(19)
        } else {
          statement.bindString(19, _tmpMimeType)
        }
        // Booleans are stored as 1 or 0. Reads treat any nonzero value as true, and
        // getAllFavourites filters on favourite = 1, which is exactly the value true writes here.
        val _tmp: Int = if (entity.favourite) 1 else 0
        statement.bindLong(20, _tmp.toLong())
        statement.bindString(21, entity.folder)
        val _tmpArtUri: String? = entity.artUri
        if (_tmpArtUri == null) {
          statement.bindNull(22)
        } else {
          statement.bindString(22, _tmpArtUri)
        }
        // playCount is written as given; the insert path does not reset or increment it, so
        // re-inserting an entity carries its current count into the new row.
        statement.bindLong(23, entity.playCount.toLong())
        val _tmpLastPlayed: Date? = entity.lastPlayed
        // lastPlayed passes through the shared converter. Whatever it returns is bound as a long,
        // and a null result binds SQL NULL, which the recent-songs query never matches because
        // NULL compared with >= is never true.
        val _tmp_1: Long? = __instantTypeConverter.fromDateToTimeStamp(_tmpLastPlayed)
        if (_tmp_1 == null) {
          statement.bindNull(24)
        } else {
          statement.bindLong(24, _tmp_1)
        }
        // The lyric is written from the entity field at index 25, while the reads below obtain it
        // through readLyric on the cursor rather than through a looked-up column index.
        val _tmpLyric: String? = entity.lyric
        if (_tmpLyric == null) {
          statement.bindNull(25)
        } else {
          statement.bindString(25, _tmpLyric)
        }
      }
    }
    // The WHERE clause uses location only. An entity with no stored row deletes nothing and raises
    // no error; the count returned by handle is dropped by the callers below.
    this.__deletionAdapterOfSongEntity = object : EntityDeletionOrUpdateAdapter<SongEntity>(__db) {
      protected override fun createQuery(): String = "DELETE FROM `song_table` WHERE `location` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: SongEntity) {
        statement.bindString(1, entity.location)
      }
    }
    // OR ABORT makes a constraint clash fail this one statement and undo its own changes, rather
    // than replacing the other row as the insert adapter's OR REPLACE would.
    this.__updateAdapterOfSongEntity = object : EntityDeletionOrUpdateAdapter<SongEntity>(__db) {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `song_table` SET `location` = ?,`title` = ?,`album` = ?,`size` = ?,`addedDate` = ?,`modifiedDate` = ?,`artist` = ?,`albumArtist` = ?,`composer` = ?,`genre` = ?,`lyricist` = ?,`year` = ?,`comment` = ?,`durationMillis` = ?,`durationFormatted` = ?,`bitrate` = ?,`sampleRate` = ?,`bitsPerSample` = ?,`mimeType` = ?,`favourite` = ?,`folder` = ?,`artUri` = ?,`playCount` = ?,`lastPlayed` = ?,`lyric` = ? WHERE `location` = ?"

      // Indexes 1 to 25 follow the SET list in the same order as the insert binder, and 26 repeats
      // location for the WHERE clause. Because SET and WHERE both take entity.location, this
      // adapter cannot move a row to a new location: an entity whose location is not stored
      // matches no row and updates nothing.
      protected override fun bind(statement: SupportSQLiteStatement, entity: SongEntity) {
        statement.bindString(1, entity.location)
        statement.bindString(2, entity.title)
        statement.bindString(3, entity.album)
        statement.bindString(4, entity.size)
        statement.bindString(5, entity.addedDate)
        statement.bindString(6, entity.modifiedDate)
        statement.bindString(7, entity.artist)
        statement.bindString(8, entity.albumArtist)
        statement.bindString(9, entity.composer)
        statement.bindString(10, entity.genre)
        statement.bindString(11, entity.lyricist)
        statement.bindLong(12, entity.year.toLong())
        val _tmpComment: String? = entity.comment
        if (_tmpComment == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, _tmpComment)
        }
        statement.bindLong(14, entity.durationMillis)
        statement.bindString(15, entity.durationFormatted)
        statement.bindDouble(16, entity.bitrate.toDouble())
        statement.bindDouble(17, entity.sampleRate.toDouble())
        statement.bindLong(18, entity.bitsPerSample.toLong())
        val _tmpMimeType: String? = entity.mimeType
        if (_tmpMimeType == null) {
          statement.bindNull(19)
        } else {
          statement.bindString(19, _tmpMimeType)
        }
        val _tmp: Int = if (entity.favourite) 1 else 0
        statement.bindLong(20, _tmp.toLong())
        statement.bindString(21, entity.folder)
        val _tmpArtUri: String? = entity.artUri
        if (_tmpArtUri == null) {
          statement.bindNull(22)
        } else {
          statement.bindString(22, _tmpArtUri)
        }
        statement.bindLong(23, entity.playCount.toLong())
        val _tmpLastPlayed: Date? = entity.lastPlayed
        val _tmp_1: Long? = __instantTypeConverter.fromDateToTimeStamp(_tmpLastPlayed)
        if (_tmp_1 == null) {
          statement.bindNull(24)
        } else {
          statement.bindLong(24, _tmp_1)
        }
        val _tmpLyric: String? = entity.lyric
        if (_tmpLyric == null) {
          statement.bindNull(25)
        } else {
          statement.bindString(25, _tmpLyric)
        }
        statement.bindString(26, entity.location)
      }
    }
    // No WHERE clause, so one execution removes every song row however large the table is.
    this.__preparedStmtOfDeleteAllSongs = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM song_table"
    }
    // The bound prefix has '%' appended in SQL, so it matches any location that starts with those
    // characters. For example, prefix "/music/a" matches "/music/a/x.mp3" and "/music/ab.mp3"
    // alike, because the match is on characters, not on folders. A '%' or '_' inside the prefix
    // also acts as a wildcard, and SQLite's LIKE ignores ASCII letter case by default.
    this.__preparedStmtOfDeleteSongsWithPathPrefix = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String =
          "DELETE FROM song_table WHERE location LIKE ? || '%'"
    }
  }

  /**
   * Passing true runs the callable on Room's transaction executor. The explicit begin and commit
   * around insert(data) make the whole list land or none of it: if one row fails, endTransaction
   * runs without setTransactionSuccessful and the earlier rows of the batch roll back. An empty
   * list opens and commits an empty transaction.
   */
  public override suspend fun insertAllSongs(data: List<SongEntity>): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfSongEntity.insert(data)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * handle binds the entity's location and executes the delete once; any row-count result is
   * dropped and this method returns Unit either way.
   */
  public override suspend fun deleteSong(song: SongEntity): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __deletionAdapterOfSongEntity.handle(song)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * handleMultiple deletes each entity in turn inside the one transaction, so a failure partway
   * through leaves every row of the batch in place. Duplicate entities in the list just find
   * nothing the second time.
   */
  public override suspend fun deleteSong(song: List<SongEntity>): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __deletionAdapterOfSongEntity.handleMultiple(song)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Sets only the play count and last-played time of the row at location; its other columns stay
   * as stored.
   */
  public override suspend fun updatePlayed(location: String, playCount: Int, lastPlayed: Date?): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    // The statement is compiled afresh for this call rather than shared, which is why it is closed
    // in the finally block after the transaction ends, whatever happens.
    public override fun call() {
      val _stmt: SupportSQLiteStatement =
          __db.compileStatement("UPDATE song_table SET playCount = ?, lastPlayed = ? WHERE location = ?")
      _stmt.bindLong(1, playCount.toLong())
      // Example: playCount 5 with a non-null lastPlayed binds (5, converted timestamp, location);
      // when the converter returns null the column is set to NULL. A location with no row changes
      // zero rows and raises no error.
      val _tmp: Long? = __instantTypeConverter.fromDateToTimeStamp(lastPlayed)
      if (_tmp == null) _stmt.bindNull(2) else _stmt.bindLong(2, _tmp)
      _stmt.bindString(3, location)
      // Binding happens before the transaction opens; only the execution sits inside it, so a
      // failed execution rolls back and still reaches the close.
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
        _stmt.close()
      }
    }
  })

  /**
   * Runs the full-row update for one entity in its own transaction; a row whose location is not
   * stored is left untouched and nothing reports it.
   */
  public override suspend fun updateSong(song: SongEntity): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfSongEntity.handle(song)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * All entities are updated in one transaction, so an abort raised by any one of them rolls back
   * the updates already applied to the others in the list.
   */
  public override suspend fun updateListSong(songs: List<SongEntity>): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfSongEntity.handleMultiple(songs)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * The outer try begins right after acquire and releases in its finally, so the shared statement
   * goes back even when the delete or the commit throws; the inner try ends the transaction first.
   */
  public override suspend fun deleteAllSongs(): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllSongs.acquire()
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteAllSongs.release(_stmt)
      }
    }
  })

  /**
   * Binds the prefix right after acquire, then runs the delete inside its own transaction, with
   * release in the outer finally as in deleteAllSongs.
   */
  public override suspend fun deleteSongsWithPathPrefix(prefix: String): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteSongsWithPathPrefix.acquire()
      // There is one placeholder, so the index stays at 1; the prefix fills it before SQL appends
      // the '%'.
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, prefix)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteSongsWithPathPrefix.release(_stmt)
      }
    }
  })

  /**
   * One-shot read of every row, in no guaranteed order because the SQL has no ORDER BY. Passing
   * false with a CancellationSignal runs it outside a transaction and lets a cancelled coroutine
   * cancel the wait for it.
   */
  public override suspend fun getSongs(): List<SongEntity> {
    val _sql: String = "SELECT * FROM song_table"
    // The second argument is the number of placeholders to bind, here none; the acquired query is
    // released in the finally below after its single use.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<SongEntity>> {
      public override fun call(): List<SongEntity> {
        // false here means the cursor is used as returned, not first copied; mapping happens while
        // it is open and it is closed before the list is returned.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Each column index is looked up once by name per call, not once per row. The lookup
          // fails if the named column is missing from the result, so renaming a table column means
          // changing the matching string here and in every full-row read below.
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
          val _cursorIndexOfArtUri: Int = getColumnIndexOrThrow(_cursor, "artUri")
          val _cursorIndexOfPlayCount: Int = getColumnIndexOrThrow(_cursor, "playCount")
          val _cursorIndexOfLastPlayed: Int = getColumnIndexOrThrow(_cursor, "lastPlayed")
          // Presized to the cursor's row count; an empty table yields an empty list, never null.
          val _result: MutableList<SongEntity> = ArrayList<SongEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: SongEntity
            val _tmpLocation: String
            // Only comment, mimeType, artUri and lastPlayed are checked for NULL before reading;
            // the other String and number fields are read directly with the getter for their
            // Kotlin type.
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
            // Read with getInt to match the Int field; the long written by bindLong fits because
            // it came from an Int.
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
            // getFloat narrows the stored double back to the Float the insert binder widened, so
            // the round trip returns the original value.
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
            // Any nonzero integer becomes true; the writers in this class only ever store 0 or 1.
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
            val _tmpLastPlayed: Date?
            val _tmp_1: Long?
            if (_cursor.isNull(_cursorIndexOfLastPlayed)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfLastPlayed)
            }
            _tmpLastPlayed = __instantTypeConverter.fromTimeStampToDate(_tmp_1)
            // Arguments follow the SongEntity constructor order, which matches the column order in
            // the insert SQL. The lyric argument comes from readLyric, which is given the cursor
            // positioned on the current row.
            _item = SongEntity(_tmpLocation,_tmpTitle,_tmpAlbum,_tmpSize,_tmpAddedDate,_tmpModifiedDate,_tmpArtist,_tmpAlbumArtist,_tmpComposer,_tmpGenre,_tmpLyricist,_tmpYear,_tmpComment,_tmpDurationMillis,_tmpDurationFormatted,_tmpBitrate,_tmpSampleRate,_tmpBitsPerSample,_tmpMimeType,_tmpFavourite,_tmpFolder,_tmpArtUri,_tmpPlayCount,_tmpLastPlayed, readLyric(_cursor))
            _result.add(_item)
          }
          // The finally block both closes the cursor and releases the query, even if mapping
          // throws; after this the query cannot be run again, which fits a call made only once.
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * One-shot read of the rows whose location appears in the given list, built as dynamic SQL
   * because the number of placeholders depends on the list size.
   */
  public override suspend fun getSongsFromLocations(`value`: List<String>): List<SongEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM song_table WHERE location IN (")
    val _inputSize: Int = `value`.size
    // Example: three locations give "IN (?,?,?)" and are then bound at indexes 1, 2 and 3 in list
    // order; _argCount must equal that placeholder count.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    // Each location is bound as a separate parameter, so paths containing quotes or commas reach
    // SQLite as values, never as SQL text.
    for (_item: String in `value`) {
      _statement.bindString(_argIndex, _item)
      _argIndex++
    }
    val _cancellationSignal: CancellationSignal? = CancellationSignal()
    // Rows come back in whatever order SQLite returns, not the order of the list. A location with
    // no row is simply absent, and a location listed twice yields its row only once, since IN
    // tests membership.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<SongEntity>> {
      public override fun call(): List<SongEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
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
          val _cursorIndexOfArtUri: Int = getColumnIndexOrThrow(_cursor, "artUri")
          val _cursorIndexOfPlayCount: Int = getColumnIndexOrThrow(_cursor, "playCount")
          val _cursorIndexOfLastPlayed: Int = getColumnIndexOrThrow(_cursor, "lastPlayed")
          // Mapping from here matches getSongs column for column; only the local names differ,
          // using _item_1, _tmp_1 and _tmp_2.
          val _result: MutableList<SongEntity> = ArrayList<SongEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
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
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite)
            _tmpFavourite = _tmp_1 != 0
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
            val _tmpLastPlayed: Date?
            val _tmp_2: Long?
            if (_cursor.isNull(_cursorIndexOfLastPlayed)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfLastPlayed)
            }
            _tmpLastPlayed = __instantTypeConverter.fromTimeStampToDate(_tmp_2)
            _item_1 = SongEntity(_tmpLocation,_tmpTitle,_tmpAlbum,_tmpSize,_tmpAddedDate,_tmpModifiedDate,_tmpArtist,_tmpAlbumArtist,_tmpComposer,_tmpGenre,_tmpLyricist,_tmpYear,_tmpComment,_tmpDurationMillis,_tmpDurationFormatted,_tmpBitrate,_tmpSampleRate,_tmpBitsPerSample,_tmpMimeType,_tmpFavourite,_tmpFolder,_tmpArtUri,_tmpPlayCount,_tmpLastPlayed, readLyric(_cursor))
            _result.add(_item_1)
          }
          return _result
        } finally {
          _cursor.close()
          // Released in the finally, like getSongs, because this query is also run exactly once.
          _statement.release()
        }
      }
    })
  }

  /**
   * Flow of every row sorted by title ascending. It re-emits the whole list each time Room reports
   * song_table changed, including changes that leave the sorted list the same.
   */
  public override fun getAllSongs(): Flow<List<SongEntity>> {
    val _sql: String = "SELECT * FROM song_table ORDER BY title ASC"
    // Acquired once when the Flow is built, not per emission; every re-run of call() executes this
    // same bound query.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // true asks Room to run each emission under a transaction; arrayOf("song_table") names the
    // table whose invalidation triggers a re-query.
    return CoroutinesRoom.createFlow(__db, true, arrayOf<String>("song_table"), object : Callable<List<SongEntity>> {
      public override fun call(): List<SongEntity> {
        // The read is wrapped in its own transaction, so the cursor walks one consistent view of
        // the table even if a write lands meanwhile; endTransaction in the outer finally runs even
        // when the cursor throws.
        __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _statement, false, null)
          try {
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
            val _cursorIndexOfArtUri: Int = getColumnIndexOrThrow(_cursor, "artUri")
            val _cursorIndexOfPlayCount: Int = getColumnIndexOrThrow(_cursor, "playCount")
            val _cursorIndexOfLastPlayed: Int = getColumnIndexOrThrow(_cursor, "lastPlayed")
            // The same full-row mapping as getSongs; only the surrounding transaction and the
            // cursor-only finally differ.
            val _result: MutableList<SongEntity> = ArrayList<SongEntity>(_cursor.getCount())
            while (_cursor.moveToNext()) {
              val _item: SongEntity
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
              val _tmpLastPlayed: Date?
              val _tmp_1: Long?
              if (_cursor.isNull(_cursorIndexOfLastPlayed)) {
                _tmp_1 = null
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfLastPlayed)
              }
              _tmpLastPlayed = __instantTypeConverter.fromTimeStampToDate(_tmp_1)
              _item = SongEntity(_tmpLocation,_tmpTitle,_tmpAlbum,_tmpSize,_tmpAddedDate,_tmpModifiedDate,_tmpArtist,_tmpAlbumArtist,_tmpComposer,_tmpGenre,_tmpLyricist,_tmpYear,_tmpComment,_tmpDurationMillis,_tmpDurationFormatted,_tmpBitrate,_tmpSampleRate,_tmpBitsPerSample,_tmpMimeType,_tmpFavourite,_tmpFolder,_tmpArtUri,_tmpPlayCount,_tmpLastPlayed, readLyric(_cursor))
              _result.add(_item)
            }
            // Marked successful only after every row is mapped. With nothing written, commit and
            // rollback leave the table the same, but the call still needs both begin and end to
            // keep the connection's transaction count balanced.
            __db.setTransactionSuccessful()
            return _result
          } finally {
            // Only the cursor is closed per emission; the query must survive for the next re-run,
            // so it is not released here.
            _cursor.close()
          }
        } finally {
          __db.endTransaction()
        }
      }

      // Released here and not in call's finally, because call() runs again on each invalidation
      // and still needs the statement; release waits until the callable itself is collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * One-shot substring search across five text columns; a row matches when any one of them
   * contains the query. album and albumArtist are not searched.
   */
  public override suspend fun searchSongs(query: String): List<SongEntity> {
    // Example: query "love" becomes '%love%' in each clause, so the titles "Love Song" and "Glove"
    // both match under SQLite's default case-insensitive ASCII LIKE. An empty query matches every
    // row.
    val _sql: String =
        "SELECT * FROM song_table WHERE title LIKE '%' || ? || '%' OR artist LIKE '%' || ? || '%' OR composer LIKE '%' || ? || '%' OR genre LIKE '%' || ? || '%' OR lyricist LIKE '%' || ? || '%'"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 5)
    var _argIndex: Int = 1
    // The same text fills all five placeholders, one per column, in the order the columns appear
    // in the SQL.
    _statement.bindString(_argIndex, query)
    _argIndex = 2
    _statement.bindString(_argIndex, query)
    _argIndex = 3
    _statement.bindString(_argIndex, query)
    _argIndex = 4
    _statement.bindString(_argIndex, query)
    _argIndex = 5
    _statement.bindString(_argIndex, query)
    val _cancellationSignal: CancellationSignal? = CancellationSignal()
    // Runs outside a transaction with a cancellation signal, like getSongs, and frees the query in
    // the finally after mapping.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<SongEntity>> {
      public override fun call(): List<SongEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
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
          val _cursorIndexOfArtUri: Int = getColumnIndexOrThrow(_cursor, "artUri")
          val _cursorIndexOfPlayCount: Int = getColumnIndexOrThrow(_cursor, "playCount")
          val _cursorIndexOfLastPlayed: Int = getColumnIndexOrThrow(_cursor, "lastPlayed")
          val _result: MutableList<SongEntity> = ArrayList<SongEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: SongEntity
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
            val _tmpLastPlayed: Date?
            val _tmp_1: Long?
            if (_cursor.isNull(_cursorIndexOfLastPlayed)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfLastPlayed)
            }
            _tmpLastPlayed = __instantTypeConverter.fromTimeStampToDate(_tmp_1)
            _item = SongEntity(_tmpLocation,_tmpTitle,_tmpAlbum,_tmpSize,_tmpAddedDate,_tmpModifiedDate,_tmpArtist,_tmpAlbumArtist,_tmpComposer,_tmpGenre,_tmpLyricist,_tmpYear,_tmpComment,_tmpDurationMillis,_tmpDurationFormatted,_tmpBitrate,_tmpSampleRate,_tmpBitsPerSample,_tmpMimeType,_tmpFavourite,_tmpFolder,_tmpArtUri,_tmpPlayCount,_tmpLastPlayed, readLyric(_cursor))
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
   * Flow of how many rows have an addedDate at or above a moving threshold seven days before now;
   * the threshold is recomputed by SQLite on each re-run, not only when the Flow starts.
   */
  public override fun countSongLastedAdded(): Flow<Int> {
    // strftime('%s', datetime('now', '-7 day')) gives the Unix time in seconds seven days ago in
    // UTC, and times 1000 turns it into milliseconds. Example: if now is T seconds, the threshold
    // is (T - 604800) * 1000, since seven days are 604800 seconds.
    val _sql: String =
        "SELECT COUNT(*) FROM song_table WHERE addedDate >= (1000 * strftime('%s', datetime('now', '-7 day')))"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // false means no transaction; Room re-runs this count whenever song_table is invalidated.
    return CoroutinesRoom.createFlow(__db, false, arrayOf<String>("song_table"), object : Callable<Int> {
      public override fun call(): Int {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Int
          // COUNT(*) always returns exactly one row, so the 0 fallback covers only a cursor with
          // no rows at all.
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            // Read by position 0, the only column the SELECT returns; no name lookup is needed.
            _tmp = _cursor.getInt(0)
            _result = _tmp
          } else {
            _result = 0
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The count query is reused across emissions, so like the other Flows it is released only on
      // finalization.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Flow of the row stored at location, or null when none exists. It re-runs after any change to
   * song_table, including changes to other rows, so the same value may be emitted more than once.
   */
  public override fun getSongByLocation(location: String): Flow<SongEntity?> {
    val _sql: String = "SELECT * FROM song_table WHERE location = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // The location is bound once when the Flow is built; later emissions keep looking up that same
    // location.
    _statement.bindString(_argIndex, location)
    return CoroutinesRoom.createFlow(__db, true, arrayOf<String>("song_table"), object : Callable<SongEntity> {
      public override fun call(): SongEntity? {
        // Each emission reads inside its own transaction, mirroring getAllSongs; success is marked
        // whether or not a row was found.
        __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _statement, false, null)
          try {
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
            val _cursorIndexOfArtUri: Int = getColumnIndexOrThrow(_cursor, "artUri")
            val _cursorIndexOfPlayCount: Int = getColumnIndexOrThrow(_cursor, "playCount")
            val _cursorIndexOfLastPlayed: Int = getColumnIndexOrThrow(_cursor, "lastPlayed")
            val _result: SongEntity?
            if (_cursor.moveToFirst()) {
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
              val _tmpLastPlayed: Date?
              val _tmp_1: Long?
              if (_cursor.isNull(_cursorIndexOfLastPlayed)) {
                _tmp_1 = null
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfLastPlayed)
              }
              _tmpLastPlayed = __instantTypeConverter.fromTimeStampToDate(_tmp_1)
              // Builds the entity in the same argument order as the list reads, with readLyric
              // applied to the cursor while it rests on this first row.
              _result = SongEntity(_tmpLocation,_tmpTitle,_tmpAlbum,_tmpSize,_tmpAddedDate,_tmpModifiedDate,_tmpArtist,_tmpAlbumArtist,_tmpComposer,_tmpGenre,_tmpLyricist,_tmpYear,_tmpComment,_tmpDurationMillis,_tmpDurationFormatted,_tmpBitrate,_tmpSampleRate,_tmpBitsPerSample,_tmpMimeType,_tmpFavourite,_tmpFolder,_tmpArtUri,_tmpPlayCount,_tmpLastPlayed, readLyric(_cursor))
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

      // Released only when the callable is collected, since every re-run reuses the bound
      // location.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Flow of songs whose folder equals folderName exactly, with no wildcard or prefix matching, in
   * no set order; it runs outside a transaction, since false is passed to createFlow.
   */
  public override fun findSongByFolderName(folderName: String): Flow<List<SongEntity>> {
    val _sql: String = "SELECT * FROM song_table WHERE folder = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // The folder name is bound as a parameter once at build time; to watch another folder, call
    // this method again for a new Flow.
    _statement.bindString(_argIndex, folderName)
    return CoroutinesRoom.createFlow(__db, false, arrayOf<String>("song_table"), object : Callable<List<SongEntity>> {
      public override fun call(): List<SongEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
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
          val _cursorIndexOfArtUri: Int = getColumnIndexOrThrow(_cursor, "artUri")
          val _cursorIndexOfPlayCount: Int = getColumnIndexOrThrow(_cursor, "playCount")
          val _cursorIndexOfLastPlayed: Int = getColumnIndexOrThrow(_cursor, "lastPlayed")
          val _result: MutableList<SongEntity> = ArrayList<SongEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: SongEntity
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
            val _tmpLastPlayed: Date?
            val _tmp_1: Long?
            if (_cursor.isNull(_cursorIndexOfLastPlayed)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfLastPlayed)
            }
            _tmpLastPlayed = __instantTypeConverter.fromTimeStampToDate(_tmp_1)
            _item = SongEntity(_tmpLocation,_tmpTitle,_tmpAlbum,_tmpSize,_tmpAddedDate,_tmpModifiedDate,_tmpArtist,_tmpAlbumArtist,_tmpComposer,_tmpGenre,_tmpLyricist,_tmpYear,_tmpComment,_tmpDurationMillis,_tmpDurationFormatted,_tmpBitrate,_tmpSampleRate,_tmpBitsPerSample,_tmpMimeType,_tmpFavourite,_tmpFolder,_tmpArtUri,_tmpPlayCount,_tmpLastPlayed, readLyric(_cursor))
            _result.add(_item)
          }
          return _result
        } finally {
          // Closing only the cursor keeps the bound query usable for the next invalidation-driven
          // re-run.
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Flow of rows whose favourite column is exactly 1, the value the binders write for true; order
   * is unspecified because the SQL has no ORDER BY.
   */
  public override fun getAllFavourites(): Flow<List<SongEntity>> {
    val _sql: String = "SELECT * FROM song_table WHERE favourite = 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // Re-runs on every song_table change, so toggling one favourite through updateSong makes this
    // Flow emit a fresh list.
    return CoroutinesRoom.createFlow(__db, false, arrayOf<String>("song_table"), object : Callable<List<SongEntity>> {
      public override fun call(): List<SongEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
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
          val _cursorIndexOfArtUri: Int = getColumnIndexOrThrow(_cursor, "artUri")
          val _cursorIndexOfPlayCount: Int = getColumnIndexOrThrow(_cursor, "playCount")
          val _cursorIndexOfLastPlayed: Int = getColumnIndexOrThrow(_cursor, "lastPlayed")
          val _result: MutableList<SongEntity> = ArrayList<SongEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: SongEntity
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
            val _tmpLastPlayed: Date?
            val _tmp_1: Long?
            if (_cursor.isNull(_cursorIndexOfLastPlayed)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfLastPlayed)
            }
            _tmpLastPlayed = __instantTypeConverter.fromTimeStampToDate(_tmp_1)
            _item = SongEntity(_tmpLocation,_tmpTitle,_tmpAlbum,_tmpSize,_tmpAddedDate,_tmpModifiedDate,_tmpArtist,_tmpAlbumArtist,_tmpComposer,_tmpGenre,_tmpLyricist,_tmpYear,_tmpComment,_tmpDurationMillis,_tmpDurationFormatted,_tmpBitrate,_tmpSampleRate,_tmpBitsPerSample,_tmpMimeType,_tmpFavourite,_tmpFolder,_tmpArtUri,_tmpPlayCount,_tmpLastPlayed, readLyric(_cursor))
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Kept until finalization, like the other Flow queries, because each emission re-executes
      // it.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Flow of songs whose artist string equals the argument exactly; a song credited under a longer
   * combined artist string does not appear for a single name inside it.
   */
  public override fun getAllSongByArtist(artist: String): Flow<List<SongEntity>> {
    val _sql: String = "SELECT * FROM song_table WHERE artist =? "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // Bound once; the space after the placeholder in the SQL has no effect on matching.
    _statement.bindString(_argIndex, artist)
    return CoroutinesRoom.createFlow(__db, true, arrayOf<String>("song_table"), object : Callable<List<SongEntity>> {
      public override fun call(): List<SongEntity> {
        // Like getAllSongs, each emission reads inside a transaction that is marked successful
        // only after mapping finishes and is always ended in the outer finally.
        __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _statement, false, null)
          try {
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
            val _cursorIndexOfArtUri: Int = getColumnIndexOrThrow(_cursor, "artUri")
            val _cursorIndexOfPlayCount: Int = getColumnIndexOrThrow(_cursor, "playCount")
            val _cursorIndexOfLastPlayed: Int = getColumnIndexOrThrow(_cursor, "lastPlayed")
            val _result: MutableList<SongEntity> = ArrayList<SongEntity>(_cursor.getCount())
            while (_cursor.moveToNext()) {
              val _item: SongEntity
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
              val _tmpLastPlayed: Date?
              val _tmp_1: Long?
              if (_cursor.isNull(_cursorIndexOfLastPlayed)) {
                _tmp_1 = null
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfLastPlayed)
              }
              _tmpLastPlayed = __instantTypeConverter.fromTimeStampToDate(_tmp_1)
              _item = SongEntity(_tmpLocation,_tmpTitle,_tmpAlbum,_tmpSize,_tmpAddedDate,_tmpModifiedDate,_tmpArtist,_tmpAlbumArtist,_tmpComposer,_tmpGenre,_tmpLyricist,_tmpYear,_tmpComment,_tmpDurationMillis,_tmpDurationFormatted,_tmpBitrate,_tmpSampleRate,_tmpBitsPerSample,_tmpMimeType,_tmpFavourite,_tmpFolder,_tmpArtUri,_tmpPlayCount,_tmpLastPlayed, readLyric(_cursor))
              _result.add(_item)
            }
            // Success is marked after every row is mapped; an exception in mapping skips this and
            // endTransaction then rolls back a transaction that wrote nothing.
            __db.setTransactionSuccessful()
            return _result
          } finally {
            _cursor.close()
          }
        } finally {
          __db.endTransaction()
        }
      }

      // Kept until finalization because the artist binding must survive every re-run.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Flow of at most 30 songs added within the last seven days, newest first, using the same
   * millisecond threshold as countSongLastedAdded. The count there has no limit, so it can exceed
   * the size of this list.
   */
  public override fun getSongLastedAdded(): Flow<List<SongEntity>> {
    val _sql: String =
        "SELECT * FROM song_table WHERE addedDate >= (1000 * strftime('%s', datetime('now', '-7 day'))) ORDER BY addedDate DESC limit 30"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf<String>("song_table"), object : Callable<List<SongEntity>> {
      public override fun call(): List<SongEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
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
          val _cursorIndexOfArtUri: Int = getColumnIndexOrThrow(_cursor, "artUri")
          val _cursorIndexOfPlayCount: Int = getColumnIndexOrThrow(_cursor, "playCount")
          val _cursorIndexOfLastPlayed: Int = getColumnIndexOrThrow(_cursor, "lastPlayed")
          val _result: MutableList<SongEntity> = ArrayList<SongEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: SongEntity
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
            val _tmpLastPlayed: Date?
            val _tmp_1: Long?
            if (_cursor.isNull(_cursorIndexOfLastPlayed)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfLastPlayed)
            }
            _tmpLastPlayed = __instantTypeConverter.fromTimeStampToDate(_tmp_1)
            _item = SongEntity(_tmpLocation,_tmpTitle,_tmpAlbum,_tmpSize,_tmpAddedDate,_tmpModifiedDate,_tmpArtist,_tmpAlbumArtist,_tmpComposer,_tmpGenre,_tmpLyricist,_tmpYear,_tmpComment,_tmpDurationMillis,_tmpDurationFormatted,_tmpBitrate,_tmpSampleRate,_tmpBitsPerSample,_tmpMimeType,_tmpFavourite,_tmpFolder,_tmpArtUri,_tmpPlayCount,_tmpLastPlayed, readLyric(_cursor))
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Released only when the callable is collected, since the threshold SQL is re-run on each
      // emission.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Flow of at most 30 songs whose lastPlayed is at or after seven days ago, most recently played
   * first. Rows with NULL lastPlayed never match, since a NULL comparison is never true.
   */
  public override fun getRecentSongs(): Flow<List<SongEntity>> {
    // The threshold is in milliseconds, so this filter lines up with lastPlayed only if the
    // converter stores milliseconds. updatePlayed writes the value this query compares.
    val _sql: String =
        "SELECT * FROM song_table WHERE lastPlayed >= (1000 * strftime('%s', datetime('now', '-7 day'))) ORDER BY lastPlayed DESC limit 30"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf<String>("song_table"), object : Callable<List<SongEntity>> {
      public override fun call(): List<SongEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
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
          val _cursorIndexOfArtUri: Int = getColumnIndexOrThrow(_cursor, "artUri")
          val _cursorIndexOfPlayCount: Int = getColumnIndexOrThrow(_cursor, "playCount")
          val _cursorIndexOfLastPlayed: Int = getColumnIndexOrThrow(_cursor, "lastPlayed")
          val _result: MutableList<SongEntity> = ArrayList<SongEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: SongEntity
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
            val _tmpLastPlayed: Date?
            val _tmp_1: Long?
            if (_cursor.isNull(_cursorIndexOfLastPlayed)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfLastPlayed)
            }
            _tmpLastPlayed = __instantTypeConverter.fromTimeStampToDate(_tmp_1)
            _item = SongEntity(_tmpLocation,_tmpTitle,_tmpAlbum,_tmpSize,_tmpAddedDate,_tmpModifiedDate,_tmpArtist,_tmpAlbumArtist,_tmpComposer,_tmpGenre,_tmpLyricist,_tmpYear,_tmpComment,_tmpDurationMillis,_tmpDurationFormatted,_tmpBitrate,_tmpSampleRate,_tmpBitsPerSample,_tmpMimeType,_tmpFavourite,_tmpFolder,_tmpArtUri,_tmpPlayCount,_tmpLastPlayed, readLyric(_cursor))
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The query outlives each emission, so it is freed only at finalization.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Flow of up to 30 songs that have been played at least once, highest playCount first. Songs
   * with equal counts come in no guaranteed order, so which ties fall past the 30th place is
   * unspecified.
   */
  public override fun getAllSongMostPlayed(): Flow<List<SongEntity>> {
    // playCount > 0 drops never-played rows even when fewer than 30 songs have plays; for example,
    // with 12 played songs the list holds exactly those 12.
    val _sql: String = "SELECT * FROM song_table WHERE playCount > 0 ORDER BY playCount DESC limit 30"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf<String>("song_table"), object : Callable<List<SongEntity>> {
      public override fun call(): List<SongEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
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
          val _cursorIndexOfArtUri: Int = getColumnIndexOrThrow(_cursor, "artUri")
          val _cursorIndexOfPlayCount: Int = getColumnIndexOrThrow(_cursor, "playCount")
          val _cursorIndexOfLastPlayed: Int = getColumnIndexOrThrow(_cursor, "lastPlayed")
          val _result: MutableList<SongEntity> = ArrayList<SongEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: SongEntity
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
            val _tmpLastPlayed: Date?
            val _tmp_1: Long?
            if (_cursor.isNull(_cursorIndexOfLastPlayed)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfLastPlayed)
            }
            _tmpLastPlayed = __instantTypeConverter.fromTimeStampToDate(_tmp_1)
            _item = SongEntity(_tmpLocation,_tmpTitle,_tmpAlbum,_tmpSize,_tmpAddedDate,_tmpModifiedDate,_tmpArtist,_tmpAlbumArtist,_tmpComposer,_tmpGenre,_tmpLyricist,_tmpYear,_tmpComment,_tmpDurationMillis,_tmpDurationFormatted,_tmpBitrate,_tmpSampleRate,_tmpBitsPerSample,_tmpMimeType,_tmpFavourite,_tmpFolder,_tmpArtUri,_tmpPlayCount,_tmpLastPlayed, readLyric(_cursor))
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Same lifetime rule as the other Flows: release when the callable is finalized, not per
      // run.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Flow of one entry per distinct album value with the number of rows in it. Example: rows in
   * albums A, A and B give (A, 2) and (B, 1). Two albums sharing a name are counted together.
   */
  public override fun getAllAlbumWithSongCount(): Flow<List<AlbumWithSongCount>> {
    val _sql: String =
        "SELECT album as name, COUNT(*) as count FROM song_table GROUP BY song_table.album"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf<String>("song_table"), object : Callable<List<AlbumWithSongCount>> {
      public override fun call(): List<AlbumWithSongCount> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<AlbumWithSongCount> =
              ArrayList<AlbumWithSongCount>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: AlbumWithSongCount
            val _tmpName: String
            // Read by position, 0 for name and 1 for count, matching the SELECT order; reordering
            // the SELECT list means changing these indexes, since the aliases are never looked up.
            _tmpName = _cursor.getString(0)
            val _tmpCount: Int
            _tmpCount = _cursor.getInt(1)
            _item = AlbumWithSongCount(_tmpName,_tmpCount)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Flow of one Album per distinct album value. albumArtist and artUri are not aggregated, so
   * SQLite takes them from one row of the group without saying which; albums whose songs carry
   * different art can show any of those values.
   */
  public override fun getAllAlbums(): Flow<List<Album>> {
    val _sql: String =
        "SELECT album as name, albumArtist as albumArtist, artUri as albumArtUri FROM song_table GROUP BY song_table.album"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf<String>("song_table"), object : Callable<List<Album>> {
      public override fun call(): List<Album> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<Album> = ArrayList<Album>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Album
            val _tmpName: String
            _tmpName = _cursor.getString(0)
            val _tmpAlbumArtist: String
            _tmpAlbumArtist = _cursor.getString(1)
            val _tmpArtUri: String?
            if (_cursor.isNull(2)) {
              _tmpArtUri = null
            } else {
              _tmpArtUri = _cursor.getString(2)
            }
            _item = Album(_tmpName,_tmpAlbumArtist,_tmpArtUri)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Flow of one entry per distinct artist string with its row count, read by position 0 and 1 as
   * in the album count.
   */
  public override fun getAllArtistsWithSongCount(): Flow<List<ArtistWithSongCount>> {
    val _sql: String =
        "SELECT artist as name, COUNT(*) as count FROM song_table GROUP BY song_table.artist"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf<String>("song_table"), object : Callable<List<ArtistWithSongCount>> {
      public override fun call(): List<ArtistWithSongCount> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<ArtistWithSongCount> = ArrayList<ArtistWithSongCount>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ArtistWithSongCount
            val _tmpName: String
            _tmpName = _cursor.getString(0)
            val _tmpCount: Int
            _tmpCount = _cursor.getInt(1)
            _item = ArtistWithSongCount(_tmpName,_tmpCount)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Flow of one entry per artist string with both counts. Example: an artist with 5 rows spread
   * over 2 album values yields songCount 5 and albumCount 2, because COUNT(DISTINCT album) counts
   * each album once. artUri is a bare column, taken from one row of the group.
   */
  public override fun getAllArtistsWithSongCountAndAlbumCount(): Flow<List<ArtistWithSongAndAlbumCount>> {
    val _sql: String =
        "SELECT artist as name, artUri as artistUri, COUNT(*) as songCount, COUNT(DISTINCT album) as albumCount FROM song_table GROUP BY song_table.artist"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf<String>("song_table"), object : Callable<List<ArtistWithSongAndAlbumCount>> {
      public override fun call(): List<ArtistWithSongAndAlbumCount> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<ArtistWithSongAndAlbumCount> =
              ArrayList<ArtistWithSongAndAlbumCount>(_cursor.getCount())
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
            _item =
                ArtistWithSongAndAlbumCount(_tmpName,_tmpArtistUri,_tmpSongCount,_tmpAlbumCount)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Flow of one entry per distinct composer string with its row count, read by position like the
   * other grouped queries.
   */
  public override fun getAllComposersWithSongCount(): Flow<List<ComposerWithSongCount>> {
    val _sql: String =
        "SELECT composer as name, COUNT(*) as count FROM song_table GROUP BY song_table.composer"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf<String>("song_table"), object : Callable<List<ComposerWithSongCount>> {
      public override fun call(): List<ComposerWithSongCount> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<ComposerWithSongCount> = ArrayList<ComposerWithSongCount>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ComposerWithSongCount
            val _tmpName: String
            _tmpName = _cursor.getString(0)
            val _tmpCount: Int
            _tmpCount = _cursor.getInt(1)
            _item = ComposerWithSongCount(_tmpName,_tmpCount)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Flow of one entry per distinct lyricist string with its row count; as with the others, equal
   * names are merged whatever album or artist they belong to.
   */
  public override fun getAllLyricistsWithSongCount(): Flow<List<LyricistWithSongCount>> {
    val _sql: String =
        "SELECT lyricist as name, COUNT(*) as count FROM song_table GROUP BY song_table.lyricist"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf<String>("song_table"), object : Callable<List<LyricistWithSongCount>> {
      public override fun call(): List<LyricistWithSongCount> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<LyricistWithSongCount> = ArrayList<LyricistWithSongCount>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: LyricistWithSongCount
            val _tmpName: String
            _tmpName = _cursor.getString(0)
            val _tmpCount: Int
            _tmpCount = _cursor.getInt(1)
            _item = LyricistWithSongCount(_tmpName,_tmpCount)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Flow of one entry per distinct genre string with its row count. The alias genreName differs
   * from the others' name, but the mapping below reads by position, so the alias never affects the
   * result.
   */
  public override fun getAllGenresWithSongCount(): Flow<List<GenreWithSongCount>> {
    val _sql: String =
        "SELECT genre AS genreName, COUNT(*) AS count FROM song_table GROUP BY song_table.genre"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf<String>("song_table"), object : Callable<List<GenreWithSongCount>> {
      public override fun call(): List<GenreWithSongCount> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<GenreWithSongCount> = ArrayList<GenreWithSongCount>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: GenreWithSongCount
            val _tmpGenreName: String
            _tmpGenreName = _cursor.getString(0)
            val _tmpCount: Int
            _tmpCount = _cursor.getInt(1)
            _item = GenreWithSongCount(_tmpGenreName,_tmpCount)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Helpers callable on the class itself, not on an instance.
   */
  public companion object {
    /**
     * Returns an empty list: this DAO asks for no converter from outside, since it builds its own
     * InstantTypeConverter when constructed.
     */
    public fun getRequiredConverters(): List<Class<out Any>> = emptyList()

    /** The converter the extracted song adapters bind lastPlayed with. */
    public fun getInstantTypeConverter(dao: SongDao_Impl): InstantTypeConverter = dao.__instantTypeConverter
  }
}
