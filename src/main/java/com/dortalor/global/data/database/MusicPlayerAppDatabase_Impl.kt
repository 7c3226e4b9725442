/*
 * Implements MusicPlayerAppDatabase on Room by supplying the SQLite open helper, the schema for
 * ten tables, table-change tracking and the DAO instances. Room wraps the Delegate in a
 * RoomOpenHelper, which calls back in a set order. createAllTables and onCreate run on a new
 * database, dropAllTables runs on destructive migration, and onValidateSchema checks the live
 * tables after migration. onOpen then turns on foreign keys and starts the invalidation tracker.
 * Each DAO is built lazily with this database as its argument, so every DAO shares one open helper
 * and one tracker. clearAllTables empties the data but keeps the schema.
 */
package com.dortalor.global.data.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import com.dortalor.global.data.database.dao.AlbumDao
import com.dortalor.global.data.database.dao.AlbumDao_Impl
import com.dortalor.global.data.database.dao.ArtistDao
import com.dortalor.global.data.database.dao.ArtistDao_Impl
import com.dortalor.global.data.database.dao.ComposerDao
import com.dortalor.global.data.database.dao.ComposerDao_Impl
import com.dortalor.global.data.database.dao.GenreDao
import com.dortalor.global.data.database.dao.GenreDao_Impl
import com.dortalor.global.data.database.dao.LyricistDao
import com.dortalor.global.data.database.dao.LyricistDao_Impl
import com.dortalor.global.data.database.dao.PlaylistDao
import com.dortalor.global.data.database.dao.PlaylistDao_Impl
import com.dortalor.global.data.database.dao.PresetDao
import com.dortalor.global.data.database.dao.PresetDao_Impl
import com.dortalor.global.data.database.dao.SongDao
import com.dortalor.global.data.database.dao.SongDao_Impl

import java.util.HashMap
import java.util.HashSet

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class MusicPlayerAppDatabase_Impl : MusicPlayerAppDatabase() {
  /**
   * Kotlin's lazy defaults to synchronized mode, so concurrent first calls to songsDao() still
   * build only one SongDao_Impl. Passing this gives the DAO the database it queries through.
   */
  private val _songDao: Lazy<SongDao> = lazy {
    SongDao_Impl(this)
  }

  private val _playlistDao: Lazy<PlaylistDao> = lazy {
    PlaylistDao_Impl(this)
  }

  private val _albumDao: Lazy<AlbumDao> = lazy {
    AlbumDao_Impl(this)
  }

  private val _artistDao: Lazy<ArtistDao> = lazy {
    ArtistDao_Impl(this)
  }

  private val _lyricistDao: Lazy<LyricistDao> = lazy {
    LyricistDao_Impl(this)
  }

  private val _genreDao: Lazy<GenreDao> = lazy {
    GenreDao_Impl(this)
  }

  private val _composerDao: Lazy<ComposerDao> = lazy {
    ComposerDao_Impl(this)
  }

  /**
   * Last of the eight lazy DAO holders; each accessor at the bottom of the class reads exactly one
   * of them and never rebuilds it.
   */
  private val _presetDao: Lazy<PresetDao> = lazy {
    PresetDao_Impl(this)
  }

  /**
   * Wraps the Delegate in a RoomOpenHelper along with two hash strings. The first string equals
   * the identity_hash that createAllTables writes. On open, a stored hash that matches neither
   * string makes RoomOpenHelper refuse the database. That helper becomes the SQLite callback, and
   * the factory from config builds the actual open helper.
   */
  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The 2 passed to Delegate is the schema version. Raising it without a matching migration
    // sends an existing database down the migration path instead of onCreate.
    val _openCallback: RoomOpenHelper = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(2) {
      // Runs only when the database file is new. Every table, index and default here must stay in
      // step with onValidateSchema, which checks the live tables against the same definitions
      // after a migration.
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // location is the primary key, so each file path has at most one row. The DEFAULT
        // 'Unknown' clauses fill tag columns left out of an INSERT, and playCount starts at 0 the
        // same way.
        db.execSQL("CREATE TABLE IF NOT EXISTS `song_table` (`location` TEXT NOT NULL, `title` TEXT NOT NULL, `album` TEXT NOT NULL DEFAULT 'Unknown', `size` TEXT NOT NULL, `addedDate` TEXT NOT NULL, `modifiedDate` TEXT NOT NULL, `artist` TEXT NOT NULL DEFAULT 'Unknown', `albumArtist` TEXT NOT NULL DEFAULT 'Unknown', `composer` TEXT NOT NULL DEFAULT 'Unknown', `genre` TEXT NOT NULL DEFAULT 'Unknown', `lyricist` TEXT NOT NULL DEFAULT 'Unknown', `year` INTEGER NOT NULL, `comment` TEXT, `durationMillis` INTEGER NOT NULL, `durationFormatted` TEXT NOT NULL, `bitrate` REAL NOT NULL, `sampleRate` REAL NOT NULL, `bitsPerSample` INTEGER NOT NULL, `mimeType` TEXT, `favourite` INTEGER NOT NULL, `folder` TEXT NOT NULL, `artUri` TEXT, `playCount` INTEGER NOT NULL DEFAULT 0, `lastPlayed` INTEGER, `lyric` TEXT, PRIMARY KEY(`location`))")
        // The six single-column indexes on the tag columns reappear by the same names in the index
        // set of onValidateSchema; changing one without the other fails validation.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_song_table_album` ON `song_table` (`album`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_song_table_artist` ON `song_table` (`artist`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_song_table_albumArtist` ON `song_table` (`albumArtist`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_song_table_composer` ON `song_table` (`composer`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_song_table_genre` ON `song_table` (`genre`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_song_table_lyricist` ON `song_table` (`lyricist`)")
        // The primary key is name alone, so albumArtist does not tell rows apart: a second album
        // with the same name conflicts with the first.
        db.execSQL("CREATE TABLE IF NOT EXISTS `album_table` (`name` TEXT NOT NULL, `albumArtist` TEXT NOT NULL, `albumArtUri` TEXT, PRIMARY KEY(`name`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `artist_table` (`name` TEXT NOT NULL, PRIMARY KEY(`name`))")
        // AUTOINCREMENT makes SQLite hand out ids above any used before, so the id of a deleted
        // playlist is not reused.
        db.execSQL("CREATE TABLE IF NOT EXISTS `playlist_table` (`playlistId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlistName` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `artUri` TEXT DEFAULT NULL)")
        // The composite key lets a song appear at most once per playlist. The CASCADE clauses
        // remove membership rows when their playlist or song row is deleted, but only on
        // connections where onOpen has turned foreign keys on.
        db.execSQL("CREATE TABLE IF NOT EXISTS `playlist_song_cross_ref_table` (`playlistId` INTEGER NOT NULL, `location` TEXT NOT NULL, `startTime` INTEGER NOT NULL, PRIMARY KEY(`playlistId`, `location`), FOREIGN KEY(`playlistId`) REFERENCES `playlist_table`(`playlistId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`location`) REFERENCES `song_table`(`location`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE TABLE IF NOT EXISTS `genre_table` (`genre` TEXT NOT NULL, PRIMARY KEY(`genre`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `composer_table` (`name` TEXT NOT NULL, PRIMARY KEY(`name`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `lyricist_table` (`name` TEXT NOT NULL, PRIMARY KEY(`name`))")
        // History rows point at song_table.location and are deleted with their song through ON
        // DELETE CASCADE. The index on songLocation created next lets that cascade and per-song
        // lookups avoid a full scan.
        db.execSQL("CREATE TABLE IF NOT EXISTS `play_history_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `songLocation` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `playDuration` INTEGER NOT NULL, FOREIGN KEY(`songLocation`) REFERENCES `song_table`(`location`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_play_history_table_songLocation` ON `play_history_table` (`songLocation`)")
        // The literal table name PresetEntity also appears in dropAllTables, onValidateSchema,
        // createInvalidationTracker and clearAllTables, so a rename must touch all of them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PresetEntity` (`name` TEXT NOT NULL, `band_level` TEXT NOT NULL, PRIMARY KEY(`name`))")
        // Writes the schema identity into the one fixed row that RoomOpenHelper reads back on each
        // open; INSERT OR REPLACE keeps that row single.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cfe2b43de79ab95f15bfba363a0807d4')")
      }

      // Called on destructive migration. After every table is dropped, each registered Callback
      // gets onDestructiveMigration with the same db, in list order.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `song_table`")
        db.execSQL("DROP TABLE IF EXISTS `album_table`")
        db.execSQL("DROP TABLE IF EXISTS `artist_table`")
        db.execSQL("DROP TABLE IF EXISTS `playlist_table`")
        db.execSQL("DROP TABLE IF EXISTS `playlist_song_cross_ref_table`")
        db.execSQL("DROP TABLE IF EXISTS `genre_table`")
        db.execSQL("DROP TABLE IF EXISTS `composer_table`")
        db.execSQL("DROP TABLE IF EXISTS `lyricist_table`")
        db.execSQL("DROP TABLE IF EXISTS `play_history_table`")
        db.execSQL("DROP TABLE IF EXISTS `PresetEntity`")
        // mCallbacks is nullable; when it is null the notification loop is skipped.
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: Any? in _callbacks) {
            (_callback as RoomDatabase.Callback).onDestructiveMigration(db)
          }
        }
      }

      // Called after createAllTables on a new database; it only forwards to the registered
      // callbacks.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: Any? in _callbacks) {
            (_callback as RoomDatabase.Callback).onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        db.execSQL("PRAGMA foreign_keys = ON")
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: Any? in _callbacks) {
            (_callback as RoomDatabase.Callback).onOpen(db)
          }
        }
      }

      // Removes Room's FTS content-sync triggers before any Migration runs. No FTS table appears
      // in this schema.
      public override fun onPreMigrate(db: SupportSQLiteDatabase): Unit = dropFtsSyncTriggers(db)

      // Empty: no extra step is taken once migrations have finished.
      public override fun onPostMigrate(db: SupportSQLiteDatabase): Unit {
      }

      // Builds the expected TableInfo for each of the ten tables in turn and compares it with what
      // TableInfo.read finds in the live database. The first mismatch returns a failed result
      // naming the table, its entity class and both descriptions, and the remaining tables go
      // unchecked. Only when all ten match does it return true.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // The capacity equals the 25 columns in the song_table CREATE statement. It only sizes the
        // map; it is not checked.
        val _columnsSongTable: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(25)
        // Column arguments are name, SQL type, not-null flag, 1-based position in the primary key
        // with 0 meaning not a key column, default value and origin. location is 1 because it is
        // the only key column.
        _columnsSongTable.put("location", TableInfo.Column("location", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongTable.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Defaults are written as the SQL literal, quotes included, exactly as in the CREATE
        // statement.
        _columnsSongTable.put("album", TableInfo.Column("album", "TEXT", true, 0, "'Unknown'", TableInfo.CREATED_FROM_ENTITY))
        _columnsSongTable.put("size", TableInfo.Column("size", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongTable.put("addedDate", TableInfo.Column("addedDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongTable.put("modifiedDate", TableInfo.Column("modifiedDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongTable.put("artist", TableInfo.Column("artist", "TEXT", true, 0, "'Unknown'", TableInfo.CREATED_FROM_ENTITY))
        _columnsSongTable.put("albumArtist", TableInfo.Column("albumArtist", "TEXT", true, 0, "'Unknown'", TableInfo.CREATED_FROM_ENTITY))
        _columnsSongTable.put("composer", TableInfo.Column("composer", "TEXT", true, 0, "'Unknown'", TableInfo.CREATED_FROM_ENTITY))
        _columnsSongTable.put("genre", TableInfo.Column("genre", "TEXT", true, 0, "'Unknown'", TableInfo.CREATED_FROM_ENTITY))
        _columnsSongTable.put("lyricist", TableInfo.Column("lyricist", "TEXT", true, 0, "'Unknown'", TableInfo.CREATED_FROM_ENTITY))
        _columnsSongTable.put("year", TableInfo.Column("year", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongTable.put("comment", TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongTable.put("durationMillis", TableInfo.Column("durationMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongTable.put("durationFormatted", TableInfo.Column("durationFormatted", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongTable.put("bitrate", TableInfo.Column("bitrate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongTable.put("sampleRate", TableInfo.Column("sampleRate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongTable.put("bitsPerSample", TableInfo.Column("bitsPerSample", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongTable.put("mimeType", TableInfo.Column("mimeType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongTable.put("favourite", TableInfo.Column("favourite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongTable.put("folder", TableInfo.Column("folder", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongTable.put("artUri", TableInfo.Column("artUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The "0" default mirrors DEFAULT 0 on playCount in the CREATE statement.
        _columnsSongTable.put("playCount", TableInfo.Column("playCount", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsSongTable.put("lastPlayed", TableInfo.Column("lastPlayed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongTable.put("lyric", TableInfo.Column("lyric", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // song_table references no other table, so this set stays empty.
        val _foreignKeysSongTable: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        // Index arguments are name, unique flag, column list and sort orders; all six are
        // non-unique and ascending, matching the plain CREATE INDEX statements.
        val _indicesSongTable: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(6)
        _indicesSongTable.add(TableInfo.Index("index_song_table_album", false, listOf("album"), listOf("ASC")))
        _indicesSongTable.add(TableInfo.Index("index_song_table_artist", false, listOf("artist"), listOf("ASC")))
        _indicesSongTable.add(TableInfo.Index("index_song_table_albumArtist", false, listOf("albumArtist"), listOf("ASC")))
        _indicesSongTable.add(TableInfo.Index("index_song_table_composer", false, listOf("composer"), listOf("ASC")))
        _indicesSongTable.add(TableInfo.Index("index_song_table_genre", false, listOf("genre"), listOf("ASC")))
        _indicesSongTable.add(TableInfo.Index("index_song_table_lyricist", false, listOf("lyricist"), listOf("ASC")))
        val _infoSongTable: TableInfo = TableInfo("song_table", _columnsSongTable, _foreignKeysSongTable,
            _indicesSongTable)
        // Reads the columns, foreign keys and indexes that the database actually holds for
        // song_table.
        val _existingSongTable: TableInfo = TableInfo.read(db, "song_table")
        // Example: an older database without the lyric column reads back 24 columns against the 25
        // expected, equals fails, and the result carries both descriptions so the missing column
        // shows in the message.
        if (!_infoSongTable.equals(_existingSongTable)) {
          return RoomOpenHelper.ValidationResult(false, "song_table(com.dortalor.global.data.database.entity.SongEntity).\n"
                  +
              " Expected:\n" + _infoSongTable + "\n" + " Found:\n" + _existingSongTable)
        }
        // album_table has no foreign keys and no indexes, so only the three columns take part in
        // the comparison.
        val _columnsAlbumTable: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        _columnsAlbumTable.put("name", TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumTable.put("albumArtist", TableInfo.Column("albumArtist", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumTable.put("albumArtUri", TableInfo.Column("albumArtUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAlbumTable: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesAlbumTable: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoAlbumTable: TableInfo = TableInfo("album_table", _columnsAlbumTable,
            _foreignKeysAlbumTable, _indicesAlbumTable)
        val _existingAlbumTable: TableInfo = TableInfo.read(db, "album_table")
        if (!_infoAlbumTable.equals(_existingAlbumTable)) {
          return RoomOpenHelper.ValidationResult(false, "album_table(com.dortalor.global.data.database.entity.AlbumEntity).\n"
                  +
              " Expected:\n" + _infoAlbumTable + "\n" + " Found:\n" + _existingAlbumTable)
        }
        val _columnsArtistTable: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(1)
        _columnsArtistTable.put("name", TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysArtistTable: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesArtistTable: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoArtistTable: TableInfo = TableInfo("artist_table", _columnsArtistTable,
            _foreignKeysArtistTable, _indicesArtistTable)
        val _existingArtistTable: TableInfo = TableInfo.read(db, "artist_table")
        if (!_infoArtistTable.equals(_existingArtistTable)) {
          return RoomOpenHelper.ValidationResult(false,
              "artist_table(com.dortalor.global.data.database.entity.ArtistEntity).\n" + " Expected:\n"
                  + _infoArtistTable + "\n" + " Found:\n" + _existingArtistTable)
        }
        val _columnsPlaylistTable: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        // playlistId is key position 1; its AUTOINCREMENT is not part of what TableInfo compares
        // here.
        _columnsPlaylistTable.put("playlistId", TableInfo.Column("playlistId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistTable.put("playlistName", TableInfo.Column("playlistName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistTable.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The "NULL" string mirrors the explicit DEFAULT NULL on artUri; leaving it null here
        // would describe a column without that clause.
        _columnsPlaylistTable.put("artUri", TableInfo.Column("artUri", "TEXT", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPlaylistTable: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesPlaylistTable: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoPlaylistTable: TableInfo = TableInfo("playlist_table", _columnsPlaylistTable,
            _foreignKeysPlaylistTable, _indicesPlaylistTable)
        val _existingPlaylistTable: TableInfo = TableInfo.read(db, "playlist_table")
        if (!_infoPlaylistTable.equals(_existingPlaylistTable)) {
          return RoomOpenHelper.ValidationResult(false,
              "playlist_table(com.dortalor.global.data.database.entity.PlaylistEntity).\n" +
              " Expected:\n" + _infoPlaylistTable + "\n" + " Found:\n" + _existingPlaylistTable)
        }
        val _columnsPlaylistSongCrossRefTable: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        // Key positions 1 and 2 follow the order of PRIMARY KEY(playlistId, location) in the
        // CREATE statement.
        _columnsPlaylistSongCrossRefTable.put("playlistId", TableInfo.Column("playlistId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistSongCrossRefTable.put("location", TableInfo.Column("location", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistSongCrossRefTable.put("startTime", TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPlaylistSongCrossRefTable: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(2)
        // ForeignKey arguments are referenced table, on-delete action, on-update action, child
        // columns and parent columns, matching ON DELETE CASCADE and ON UPDATE NO ACTION in the
        // DDL.
        _foreignKeysPlaylistSongCrossRefTable.add(TableInfo.ForeignKey("playlist_table", "CASCADE", "NO ACTION",
            listOf("playlistId"), listOf("playlistId")))
        _foreignKeysPlaylistSongCrossRefTable.add(TableInfo.ForeignKey("song_table", "CASCADE", "NO ACTION",
            listOf("location"), listOf("location")))
        // No CREATE INDEX is issued for this table, so the expected index set is empty.
        val _indicesPlaylistSongCrossRefTable: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoPlaylistSongCrossRefTable: TableInfo = TableInfo("playlist_song_cross_ref_table",
            _columnsPlaylistSongCrossRefTable, _foreignKeysPlaylistSongCrossRefTable,
            _indicesPlaylistSongCrossRefTable)
        val _existingPlaylistSongCrossRefTable: TableInfo = TableInfo.read(db,
            "playlist_song_cross_ref_table")
        if (!_infoPlaylistSongCrossRefTable.equals(_existingPlaylistSongCrossRefTable)) {
          return RoomOpenHelper.ValidationResult(false,
              "playlist_song_cross_ref_table(com.dortalor.global.data.database.entity.ref.PlaylistSongCrossRef).\n"
                  + " Expected:\n" + _infoPlaylistSongCrossRefTable + "\n" + " Found:\n" +
              _existingPlaylistSongCrossRefTable)
        }
        val _columnsGenreTable: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(1)
        _columnsGenreTable.put("genre", TableInfo.Column("genre", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysGenreTable: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesGenreTable: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoGenreTable: TableInfo = TableInfo("genre_table", _columnsGenreTable,
            _foreignKeysGenreTable, _indicesGenreTable)
        val _existingGenreTable: TableInfo = TableInfo.read(db, "genre_table")
        if (!_infoGenreTable.equals(_existingGenreTable)) {
          return RoomOpenHelper.ValidationResult(false, "genre_table(com.dortalor.global.data.database.entity.GenreEntity).\n"
                  +
              " Expected:\n" + _infoGenreTable + "\n" + " Found:\n" + _existingGenreTable)
        }
        val _columnsComposerTable: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(1)
        _columnsComposerTable.put("name", TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysComposerTable: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesComposerTable: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoComposerTable: TableInfo = TableInfo("composer_table", _columnsComposerTable,
            _foreignKeysComposerTable, _indicesComposerTable)
        val _existingComposerTable: TableInfo = TableInfo.read(db, "composer_table")
        if (!_infoComposerTable.equals(_existingComposerTable)) {
          return RoomOpenHelper.ValidationResult(false,
              "composer_table(com.dortalor.global.data.database.entity.ComposerEntity).\n" +
              " Expected:\n" + _infoComposerTable + "\n" + " Found:\n" + _existingComposerTable)
        }
        val _columnsLyricistTable: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(1)
        _columnsLyricistTable.put("name", TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLyricistTable: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesLyricistTable: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoLyricistTable: TableInfo = TableInfo("lyricist_table", _columnsLyricistTable,
            _foreignKeysLyricistTable, _indicesLyricistTable)
        val _existingLyricistTable: TableInfo = TableInfo.read(db, "lyricist_table")
        if (!_infoLyricistTable.equals(_existingLyricistTable)) {
          return RoomOpenHelper.ValidationResult(false,
              "lyricist_table(com.dortalor.global.data.database.entity.LyricistEntity).\n" +
              " Expected:\n" + _infoLyricistTable + "\n" + " Found:\n" + _existingLyricistTable)
        }
        val _columnsPlayHistoryTable: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        _columnsPlayHistoryTable.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayHistoryTable.put("songLocation", TableInfo.Column("songLocation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayHistoryTable.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayHistoryTable.put("playDuration", TableInfo.Column("playDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPlayHistoryTable: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        // Child column songLocation maps to parent column location, so the two lists pair by
        // position rather than by name.
        _foreignKeysPlayHistoryTable.add(TableInfo.ForeignKey("song_table", "CASCADE", "NO ACTION",
            listOf("songLocation"), listOf("location")))
        val _indicesPlayHistoryTable: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        // The name must match the CREATE INDEX for songLocation in createAllTables, or validation
        // fails even when the indexed column is right.
        _indicesPlayHistoryTable.add(TableInfo.Index("index_play_history_table_songLocation", false, listOf("songLocation"), listOf("ASC")))
        val _infoPlayHistoryTable: TableInfo = TableInfo("play_history_table",
            _columnsPlayHistoryTable, _foreignKeysPlayHistoryTable, _indicesPlayHistoryTable)
        val _existingPlayHistoryTable: TableInfo = TableInfo.read(db, "play_history_table")
        if (!_infoPlayHistoryTable.equals(_existingPlayHistoryTable)) {
          return RoomOpenHelper.ValidationResult(false,
              "play_history_table(com.dortalor.global.data.database.entity.PlayHistoryEntity).\n"
                  + " Expected:\n" + _infoPlayHistoryTable + "\n" + " Found:\n" +
              _existingPlayHistoryTable)
        }
        val _columnsPresetEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        _columnsPresetEntity.put("name", TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPresetEntity.put("band_level", TableInfo.Column("band_level", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPresetEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesPresetEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoPresetEntity: TableInfo = TableInfo("PresetEntity", _columnsPresetEntity,
            _foreignKeysPresetEntity, _indicesPresetEntity)
        // The table is read under the literal name PresetEntity, the same name used in its CREATE
        // statement.
        val _existingPresetEntity: TableInfo = TableInfo.read(db, "PresetEntity")
        if (!_infoPresetEntity.equals(_existingPresetEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "PresetEntity(com.dortalor.global.data.database.entity.PresetEntity).\n" + " Expected:\n"
                  + _infoPresetEntity + "\n" + " Found:\n" + _existingPresetEntity)
        }
        // Reached only after all ten tables matched.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "cfe2b43de79ab95f15bfba363a0807d4", "f00a4a8016b9e1ad62479c526448bf39")
    // The name comes from config; by SupportSQLite convention a null name gives an in-memory
    // database.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
            .callback(_openCallback).build()
    // The factory from config, not this class, decides which SQLite implementation opens the file.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  /**
   * Every table must be named here for its changes to reach observers; a table left out would
   * change silently. The shadow-table and view maps are empty because the schema has no FTS tables
   * and no views.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "song_table", "album_table", "artist_table",
        "playlist_table", "playlist_song_cross_ref_table", "genre_table", "composer_table",
        "lyricist_table", "play_history_table", "PresetEntity")
  }

  /**
   * assertNotMainThread throws when this is called on the main thread. All ten DELETEs run in one
   * transaction, so a failure part-way rolls back to the full data.
   */
  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      // With deferred foreign keys, constraint checks wait until commit, when every table has been
      // emptied, so the order of the DELETE statements cannot trip a check.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
      _db.execSQL("DELETE FROM `song_table`")
      _db.execSQL("DELETE FROM `album_table`")
      _db.execSQL("DELETE FROM `artist_table`")
      _db.execSQL("DELETE FROM `playlist_table`")
      _db.execSQL("DELETE FROM `playlist_song_cross_ref_table`")
      _db.execSQL("DELETE FROM `genre_table`")
      _db.execSQL("DELETE FROM `composer_table`")
      _db.execSQL("DELETE FROM `lyricist_table`")
      _db.execSQL("DELETE FROM `play_history_table`")
      _db.execSQL("DELETE FROM `PresetEntity`")
      // Reached only if every DELETE succeeded; otherwise endTransaction rolls the deletes back.
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // inTransaction is still true when the caller had an outer transaction open, since
      // endTransaction above closes only this one.
      if (!_db.inTransaction()) {
        // VACUUM runs only outside a transaction.
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports needing.
   * RoomDatabase uses the map to check that the builder supplied those converters.
   */
  public override fun getRequiredTypeConverters(): Map<Class<out Any?>, List<Class<out Any?>>> {
    val _typeConvertersMap: HashMap<Class<out Any?>, List<Class<out Any?>>> = HashMap<Class<out
        Any?>, List<Class<out Any?>>>()
    _typeConvertersMap.put(SongDao::class.java, SongDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PlaylistDao::class.java, PlaylistDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AlbumDao::class.java, AlbumDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ArtistDao::class.java, ArtistDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(LyricistDao::class.java, LyricistDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(GenreDao::class.java, GenreDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ComposerDao::class.java, ComposerDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PresetDao::class.java, PresetDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Empty: no AutoMigrationSpec class has to be provided.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _requiredAutoMigrationSpecs: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _requiredAutoMigrationSpecs
  }

  /**
   * Returns an empty list, so no automatic Migration comes from here; upgrades to schema version 2
   * rely on the migrations or destructive fallback set in the configuration.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf<Migration>()
    return _autoMigrations
  }

  /**
   * The first call builds the DAO through its lazy holder, and every later call returns that same
   * instance; the other accessors below work the same way.
   */
  public override fun songsDao(): SongDao = _songDao.value

  public override fun playListDao(): PlaylistDao = _playlistDao.value

  public override fun albumDao(): AlbumDao = _albumDao.value

  public override fun artistDao(): ArtistDao = _artistDao.value

  public override fun lyricistDao(): LyricistDao = _lyricistDao.value

  public override fun genreDao(): GenreDao = _genreDao.value

  public override fun composerDao(): ComposerDao = _composerDao.value

  public override fun presetDao(): PresetDao = _presetDao.value
}
