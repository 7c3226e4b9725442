package com.dortalor.global.data.database

import androidx.core.view.n1_2
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper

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

import app.lifecycle.k_2

import java.util.HashMap
import java.util.HashSet

import r6.a_2
import r6.d_2

import u6.b_2
import u6.f_2

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class MusicPlayerAppDatabase_Impl : MusicPlayerAppDatabase() {
  /**
   * lazy defaults to synchronized mode, so each DAO is built at most once, on first use, even when
   * several threads ask for it at the same time.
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

  private val _presetDao: Lazy<PresetDao> = lazy {
    PresetDao_Impl(this)
  }

  public override fun createOpenHelper(config: DatabaseConfiguration): f_2 {
    // The 1 passed to Delegate is the schema version. Raising it without a matching migration
    // sends an existing database down the migration path instead of onCreate.
    val _openCallback: RoomOpenHelper = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(db: b_2) {
        // The CREATE statements use IF NOT EXISTS, so running them on a file that already holds
        // these tables does not fail.
        db.M("CREATE TABLE IF NOT EXISTS `song_table` (`location` TEXT NOT NULL, `title` TEXT NOT NULL, `album` TEXT NOT NULL DEFAULT 'Unknown', `size` TEXT NOT NULL, `addedDate` TEXT NOT NULL, `modifiedDate` TEXT NOT NULL, `artist` TEXT NOT NULL DEFAULT 'Unknown', `albumArtist` TEXT NOT NULL DEFAULT 'Unknown', `composer` TEXT NOT NULL DEFAULT 'Unknown', `genre` TEXT NOT NULL DEFAULT 'Unknown', `lyricist` TEXT NOT NULL DEFAULT 'Unknown', `year` INTEGER NOT NULL, `comment` TEXT, `durationMillis` INTEGER NOT NULL, `durationFormatted` TEXT NOT NULL, `bitrate` REAL NOT NULL, `sampleRate` REAL NOT NULL, `bitsPerSample` INTEGER NOT NULL, `mimeType` TEXT, `favourite` INTEGER NOT NULL, `folder` TEXT NOT NULL, `artUri` TEXT, `playCount` INTEGER NOT NULL DEFAULT 0, `lastPlayed` INTEGER, PRIMARY KEY(`location`))")
        db.M("CREATE INDEX IF NOT EXISTS `index_song_table_album` ON `song_table` (`album`)")
        db.M("CREATE INDEX IF NOT EXISTS `index_song_table_artist` ON `song_table` (`artist`)")
        db.M("CREATE INDEX IF NOT EXISTS `index_song_table_albumArtist` ON `song_table` (`albumArtist`)")
        db.M("CREATE INDEX IF NOT EXISTS `index_song_table_composer` ON `song_table` (`composer`)")
        db.M("CREATE INDEX IF NOT EXISTS `index_song_table_genre` ON `song_table` (`genre`)")
        db.M("CREATE INDEX IF NOT EXISTS `index_song_table_lyricist` ON `song_table` (`lyricist`)")
        db.M("CREATE TABLE IF NOT EXISTS `album_table` (`name` TEXT NOT NULL, `albumArtist` TEXT NOT NULL, `albumArtUri` TEXT, PRIMARY KEY(`name`))")
        db.M("CREATE TABLE IF NOT EXISTS `artist_table` (`name` TEXT NOT NULL, PRIMARY KEY(`name`))")
        db.M("CREATE TABLE IF NOT EXISTS `playlist_table` (`playlistId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlistName` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `artUri` TEXT DEFAULT NULL)")
        // The composite key (playlistId, location) allows a song to appear only once per playlist.
        // Both references cascade on delete, so removing either the playlist or the song removes
        // the link row.
        db.M("CREATE TABLE IF NOT EXISTS `playlist_song_cross_ref_table` (`playlistId` INTEGER NOT NULL, `location` TEXT NOT NULL, `startTime` INTEGER NOT NULL, PRIMARY KEY(`playlistId`, `location`), FOREIGN KEY(`playlistId`) REFERENCES `playlist_table`(`playlistId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`location`) REFERENCES `song_table`(`location`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.M("CREATE TABLE IF NOT EXISTS `genre_table` (`genre` TEXT NOT NULL, PRIMARY KEY(`genre`))")
        db.M("CREATE TABLE IF NOT EXISTS `composer_table` (`name` TEXT NOT NULL, PRIMARY KEY(`name`))")
        db.M("CREATE TABLE IF NOT EXISTS `lyricist_table` (`name` TEXT NOT NULL, PRIMARY KEY(`name`))")
        // History rows follow their song: deleting a song_table row deletes its play_history_table
        // rows through this cascade.
        db.M("CREATE TABLE IF NOT EXISTS `play_history_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `songLocation` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `playDuration` INTEGER NOT NULL, FOREIGN KEY(`songLocation`) REFERENCES `song_table`(`location`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // This index covers the foreign key column, so a cascade from song_table can find matching
        // history rows without a full scan.
        db.M("CREATE INDEX IF NOT EXISTS `index_play_history_table_songLocation` ON `play_history_table` (`songLocation`)")
        db.M("CREATE TABLE IF NOT EXISTS `PresetEntity` (`name` TEXT NOT NULL, `band_level` TEXT NOT NULL, PRIMARY KEY(`name`))")
        db.M("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // This hash must be identical to the first string passed to RoomOpenHelper below. A stored
        // value that differs from it makes the helper treat the file as a different schema.
        db.M("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '91da31318eb64770019754353fcf1a76')")
      }

      // Only entity tables are dropped; room_master_table stays and is rewritten by the INSERT OR
      // REPLACE in createAllTables.
      public override fun dropAllTables(db: b_2) {
        db.M("DROP TABLE IF EXISTS `song_table`")
        db.M("DROP TABLE IF EXISTS `album_table`")
        db.M("DROP TABLE IF EXISTS `artist_table`")
        db.M("DROP TABLE IF EXISTS `playlist_table`")
        db.M("DROP TABLE IF EXISTS `playlist_song_cross_ref_table`")
        db.M("DROP TABLE IF EXISTS `genre_table`")
        db.M("DROP TABLE IF EXISTS `composer_table`")
        db.M("DROP TABLE IF EXISTS `lyricist_table`")
        db.M("DROP TABLE IF EXISTS `play_history_table`")
        db.M("DROP TABLE IF EXISTS `PresetEntity`")
        val _callbacks: List<i7.b_2>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: Any? in _callbacks) {
            _callback as i7.b_2
          }
        }
      }

      public override fun onCreate(db: b_2) {
        val _callbacks: List<i7.b_2>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: Any? in _callbacks) {
            _callback as i7.b_2
          }
        }
      }

      public override fun onOpen(db: b_2) {
        // mDatabase is assigned before the invalidation tracker is set up and before the callbacks
        // run, so both see the open connection.
        mDatabase = db
        // SQLite leaves foreign key enforcement off on each new connection, so it is switched on
        // at every open. Without it the ON DELETE CASCADE rules on playlist_song_cross_ref_table
        // and play_history_table never fire, and deleting a song or playlist leaves orphan rows
        // behind.
        db.M("PRAGMA foreign_keys = ON")
        internalInitInvalidationTracker(db)
        val _callbacks: List<i7.b_2>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: Any? in _callbacks) {
            ((_callback as i7.b_2)).a(db)
          }
        }
      }

      public override fun onPreMigrate(db: b_2): Unit = n1_2.k(db)

      public override fun onPostMigrate(db: b_2): Unit {
      }

      // Each table is described as expected and then compared with what the file actually holds.
      // The first mismatch returns at once with a message naming the table, the entity class, and
      // both descriptions, so later tables go unchecked. Any change to a CREATE statement in
      // createAllTables needs the same change here.
      public override fun onValidateSchema(db: b_2): RoomOpenHelper.ValidationResult {
        // The capacity equals the 24 columns in the song_table CREATE statement. It only sizes the
        // map; it is not checked.
        val _columnsSongTable: HashMap<String, a_2> = HashMap<String, a_2>(24)
        // The leading number matches the column's position in the PRIMARY KEY of the CREATE
        // statement, with 0 for columns outside it. Here location is 1. In
        // playlist_song_cross_ref_table, playlistId is 1 and location is 2.
        _columnsSongTable.put("location", a_2(1, "location", "TEXT", null, true, 1))
        _columnsSongTable.put("title", a_2(0, "title", "TEXT", null, true, 1))
        // Default text is compared literally, quotes included. 'Unknown' here must read exactly as
        // in the DEFAULT clause of createAllTables, or validation reports a mismatch.
        _columnsSongTable.put("album", a_2(0, "album", "TEXT", "'Unknown'", true, 1))
        _columnsSongTable.put("size", a_2(0, "size", "TEXT", null, true, 1))
        _columnsSongTable.put("addedDate", a_2(0, "addedDate", "TEXT", null, true, 1))
        _columnsSongTable.put("modifiedDate", a_2(0, "modifiedDate", "TEXT", null, true, 1))
        _columnsSongTable.put("artist", a_2(0, "artist", "TEXT", "'Unknown'", true, 1))
        _columnsSongTable.put("albumArtist", a_2(0, "albumArtist", "TEXT", "'Unknown'",
            true, 1))
        _columnsSongTable.put("composer", a_2(0, "composer", "TEXT", "'Unknown'", true, 1))
        _columnsSongTable.put("genre", a_2(0, "genre", "TEXT", "'Unknown'", true, 1))
        _columnsSongTable.put("lyricist", a_2(0, "lyricist", "TEXT", "'Unknown'", true, 1))
        _columnsSongTable.put("year", a_2(0, "year", "INTEGER", null, true, 1))
        _columnsSongTable.put("comment", a_2(0, "comment", "TEXT", null, false, 1))
        _columnsSongTable.put("durationMillis", a_2(0, "durationMillis", "INTEGER", null,
            true, 1))
        _columnsSongTable.put("durationFormatted", a_2(0, "durationFormatted", "TEXT", null,
            true, 1))
        _columnsSongTable.put("bitrate", a_2(0, "bitrate", "REAL", null, true, 1))
        _columnsSongTable.put("sampleRate", a_2(0, "sampleRate", "REAL", null, true, 1))
        _columnsSongTable.put("bitsPerSample", a_2(0, "bitsPerSample", "INTEGER", null,
            true, 1))
        _columnsSongTable.put("mimeType", a_2(0, "mimeType", "TEXT", null, false, 1))
        _columnsSongTable.put("favourite", a_2(0, "favourite", "INTEGER", null, true, 1))
        _columnsSongTable.put("folder", a_2(0, "folder", "TEXT", null, true, 1))
        _columnsSongTable.put("artUri", a_2(0, "artUri", "TEXT", null, false, 1))
        _columnsSongTable.put("playCount", a_2(0, "playCount", "INTEGER", "0", true, 1))
        _columnsSongTable.put("lastPlayed", a_2(0, "lastPlayed", "INTEGER", null, false, 1))
        val _foreignKeysSongTable: HashSet<r6.b_2> = HashSet<r6.b_2>(0)
        // Each entry mirrors one CREATE INDEX in createAllTables; renaming or dropping an index
        // there without changing it here fails validation.
        val _indicesSongTable: HashSet<d_2> = HashSet<d_2>(6)
        _indicesSongTable.add(d_2("index_song_table_album", listOf("album"),
            listOf("ASC"), false))
        _indicesSongTable.add(d_2("index_song_table_artist", listOf("artist"),
            listOf("ASC"), false))
        _indicesSongTable.add(d_2("index_song_table_albumArtist", listOf("albumArtist"),
            listOf("ASC"), false))
        _indicesSongTable.add(d_2("index_song_table_composer", listOf("composer"),
            listOf("ASC"), false))
        _indicesSongTable.add(d_2("index_song_table_genre", listOf("genre"), listOf("ASC"),
            false))
        _indicesSongTable.add(d_2("index_song_table_lyricist", listOf("lyricist"),
            listOf("ASC"), false))
        val _infoSongTable: r6.e_2 = r6.e_2("song_table", _columnsSongTable, _foreignKeysSongTable,
            _indicesSongTable)
        val _existingSongTable: r6.e_2 = r6.e_2.a(db, "song_table")
        if (!_infoSongTable.equals(_existingSongTable)) {
          return RoomOpenHelper.ValidationResult(false, "song_table(com.dortalor.global.data.database.entity.SongEntity).\n"
                  +
              " Expected:\n" + _infoSongTable + "\n" + " Found:\n" + _existingSongTable)
        }
        val _columnsAlbumTable: HashMap<String, a_2> = HashMap<String, a_2>(3)
        _columnsAlbumTable.put("name", a_2(1, "name", "TEXT", null, true, 1))
        _columnsAlbumTable.put("albumArtist", a_2(0, "albumArtist", "TEXT", null, true, 1))
        _columnsAlbumTable.put("albumArtUri", a_2(0, "albumArtUri", "TEXT", null, false, 1))
        val _foreignKeysAlbumTable: HashSet<r6.b_2> = HashSet<r6.b_2>(0)
        val _indicesAlbumTable: HashSet<d_2> = HashSet<d_2>(0)
        val _infoAlbumTable: r6.e_2 = r6.e_2("album_table", _columnsAlbumTable,
            _foreignKeysAlbumTable, _indicesAlbumTable)
        val _existingAlbumTable: r6.e_2 = r6.e_2.a(db, "album_table")
        if (!_infoAlbumTable.equals(_existingAlbumTable)) {
          return RoomOpenHelper.ValidationResult(false, "album_table(com.dortalor.global.data.database.entity.AlbumEntity).\n"
                  +
              " Expected:\n" + _infoAlbumTable + "\n" + " Found:\n" + _existingAlbumTable)
        }
        val _columnsArtistTable: HashMap<String, a_2> = HashMap<String, a_2>(1)
        _columnsArtistTable.put("name", a_2(1, "name", "TEXT", null, true, 1))
        val _foreignKeysArtistTable: HashSet<r6.b_2> = HashSet<r6.b_2>(0)
        val _indicesArtistTable: HashSet<d_2> = HashSet<d_2>(0)
        val _infoArtistTable: r6.e_2 = r6.e_2("artist_table", _columnsArtistTable,
            _foreignKeysArtistTable, _indicesArtistTable)
        val _existingArtistTable: r6.e_2 = r6.e_2.a(db, "artist_table")
        if (!_infoArtistTable.equals(_existingArtistTable)) {
          return RoomOpenHelper.ValidationResult(false,
              "artist_table(com.dortalor.global.data.database.entity.ArtistEntity).\n" + " Expected:\n"
                  + _infoArtistTable + "\n" + " Found:\n" + _existingArtistTable)
        }
        val _columnsPlaylistTable: HashMap<String, a_2> = HashMap<String, a_2>(4)
        _columnsPlaylistTable.put("playlistId", a_2(1, "playlistId", "INTEGER", null, true, 1))
        _columnsPlaylistTable.put("playlistName", a_2(0, "playlistName", "TEXT", null, true, 1))
        _columnsPlaylistTable.put("createdAt", a_2(0, "createdAt", "INTEGER", null, true, 1))
        // DEFAULT NULL in the CREATE statement is recorded as the string "NULL". That differs from
        // the null used for columns that have no DEFAULT clause at all.
        _columnsPlaylistTable.put("artUri", a_2(0, "artUri", "TEXT", "NULL", false, 1))
        val _foreignKeysPlaylistTable: HashSet<r6.b_2> = HashSet<r6.b_2>(0)
        val _indicesPlaylistTable: HashSet<d_2> = HashSet<d_2>(0)
        val _infoPlaylistTable: r6.e_2 = r6.e_2("playlist_table", _columnsPlaylistTable,
            _foreignKeysPlaylistTable, _indicesPlaylistTable)
        val _existingPlaylistTable: r6.e_2 = r6.e_2.a(db, "playlist_table")
        if (!_infoPlaylistTable.equals(_existingPlaylistTable)) {
          return RoomOpenHelper.ValidationResult(false,
              "playlist_table(com.dortalor.global.data.database.entity.PlaylistEntity).\n" +
              " Expected:\n" + _infoPlaylistTable + "\n" + " Found:\n" + _existingPlaylistTable)
        }
        val _columnsPlaylistSongCrossRefTable: HashMap<String, a_2> = HashMap<String, a_2>(3)
        _columnsPlaylistSongCrossRefTable.put("playlistId", a_2(1, "playlistId", "INTEGER", null,
            true, 1))
        _columnsPlaylistSongCrossRefTable.put("location", a_2(2, "location", "TEXT", null, true, 1))
        _columnsPlaylistSongCrossRefTable.put("startTime", a_2(0, "startTime", "INTEGER", null,
            true, 1))
        val _foreignKeysPlaylistSongCrossRefTable: HashSet<r6.b_2> = HashSet<r6.b_2>(2)
        // The two actions follow the SQL order: ON DELETE CASCADE, then ON UPDATE NO ACTION.
        _foreignKeysPlaylistSongCrossRefTable.add(r6.b_2("playlist_table", "CASCADE", "NO ACTION",
            listOf("playlistId"), listOf("playlistId")))
        _foreignKeysPlaylistSongCrossRefTable.add(r6.b_2("song_table", "CASCADE", "NO ACTION",
            listOf("location"), listOf("location")))
        val _indicesPlaylistSongCrossRefTable: HashSet<d_2> = HashSet<d_2>(0)
        val _infoPlaylistSongCrossRefTable: r6.e_2 = r6.e_2("playlist_song_cross_ref_table",
            _columnsPlaylistSongCrossRefTable, _foreignKeysPlaylistSongCrossRefTable,
            _indicesPlaylistSongCrossRefTable)
        val _existingPlaylistSongCrossRefTable: r6.e_2 = r6.e_2.a(db,
            "playlist_song_cross_ref_table")
        if (!_infoPlaylistSongCrossRefTable.equals(_existingPlaylistSongCrossRefTable)) {
          return RoomOpenHelper.ValidationResult(false,
              "playlist_song_cross_ref_table(com.dortalor.global.data.database.entity.ref.PlaylistSongCrossRef).\n"
                  + " Expected:\n" + _infoPlaylistSongCrossRefTable + "\n" + " Found:\n" +
              _existingPlaylistSongCrossRefTable)
        }
        val _columnsGenreTable: HashMap<String, a_2> = HashMap<String, a_2>(1)
        _columnsGenreTable.put("genre", a_2(1, "genre", "TEXT", null, true, 1))
        val _foreignKeysGenreTable: HashSet<r6.b_2> = HashSet<r6.b_2>(0)
        val _indicesGenreTable: HashSet<d_2> = HashSet<d_2>(0)
        val _infoGenreTable: r6.e_2 = r6.e_2("genre_table", _columnsGenreTable,
            _foreignKeysGenreTable, _indicesGenreTable)
        val _existingGenreTable: r6.e_2 = r6.e_2.a(db, "genre_table")
        if (!_infoGenreTable.equals(_existingGenreTable)) {
          return RoomOpenHelper.ValidationResult(false, "genre_table(com.dortalor.global.data.database.entity.GenreEntity).\n"
                  +
              " Expected:\n" + _infoGenreTable + "\n" + " Found:\n" + _existingGenreTable)
        }
        val _columnsComposerTable: HashMap<String, a_2> = HashMap<String, a_2>(1)
        _columnsComposerTable.put("name", a_2(1, "name", "TEXT", null, true, 1))
        val _foreignKeysComposerTable: HashSet<r6.b_2> = HashSet<r6.b_2>(0)
        val _indicesComposerTable: HashSet<d_2> = HashSet<d_2>(0)
        val _infoComposerTable: r6.e_2 = r6.e_2("composer_table", _columnsComposerTable,
            _foreignKeysComposerTable, _indicesComposerTable)
        val _existingComposerTable: r6.e_2 = r6.e_2.a(db, "composer_table")
        if (!_infoComposerTable.equals(_existingComposerTable)) {
          return RoomOpenHelper.ValidationResult(false,
              "composer_table(com.dortalor.global.data.database.entity.ComposerEntity).\n" +
              " Expected:\n" + _infoComposerTable + "\n" + " Found:\n" + _existingComposerTable)
        }
        val _columnsLyricistTable: HashMap<String, a_2> = HashMap<String, a_2>(1)
        _columnsLyricistTable.put("name", a_2(1, "name", "TEXT", null, true, 1))
        val _foreignKeysLyricistTable: HashSet<r6.b_2> = HashSet<r6.b_2>(0)
        val _indicesLyricistTable: HashSet<d_2> = HashSet<d_2>(0)
        val _infoLyricistTable: r6.e_2 = r6.e_2("lyricist_table", _columnsLyricistTable,
            _foreignKeysLyricistTable, _indicesLyricistTable)
        val _existingLyricistTable: r6.e_2 = r6.e_2.a(db, "lyricist_table")
        if (!_infoLyricistTable.equals(_existingLyricistTable)) {
          return RoomOpenHelper.ValidationResult(false,
              "lyricist_table(com.dortalor.global.data.database.entity.LyricistEntity).\n" +
              " Expected:\n" + _infoLyricistTable + "\n" + " Found:\n" + _existingLyricistTable)
        }
        val _columnsPlayHistoryTable: HashMap<String, a_2> = HashMap<String, a_2>(4)
        _columnsPlayHistoryTable.put("id", a_2(1, "id", "INTEGER", null, true, 1))
        _columnsPlayHistoryTable.put("songLocation", a_2(0, "songLocation", "TEXT", null, true, 1))
        _columnsPlayHistoryTable.put("timestamp", a_2(0, "timestamp", "INTEGER", null, true, 1))
        _columnsPlayHistoryTable.put("playDuration", a_2(0, "playDuration", "INTEGER", null, true, 1))
        val _foreignKeysPlayHistoryTable: HashSet<r6.b_2> = HashSet<r6.b_2>(1)
        // The child column comes first and the parent column second.
        // play_history_table.songLocation points to song_table.location, so the two names differ
        // here, unlike in the cross-ref table.
        _foreignKeysPlayHistoryTable.add(r6.b_2("song_table", "CASCADE", "NO ACTION",
            listOf("songLocation"), listOf("location")))
        val _indicesPlayHistoryTable: HashSet<d_2> = HashSet<d_2>(1)
        _indicesPlayHistoryTable.add(d_2("index_play_history_table_songLocation",
            listOf("songLocation"), listOf("ASC"), false))
        val _infoPlayHistoryTable: r6.e_2 = r6.e_2("play_history_table",
            _columnsPlayHistoryTable, _foreignKeysPlayHistoryTable, _indicesPlayHistoryTable)
        val _existingPlayHistoryTable: r6.e_2 = r6.e_2.a(db, "play_history_table")
        if (!_infoPlayHistoryTable.equals(_existingPlayHistoryTable)) {
          return RoomOpenHelper.ValidationResult(false,
              "play_history_table(com.dortalor.global.data.database.entity.PlayHistoryEntity).\n"
                  + " Expected:\n" + _infoPlayHistoryTable + "\n" + " Found:\n" +
              _existingPlayHistoryTable)
        }
        val _columnsPresetEntity: HashMap<String, a_2> = HashMap<String, a_2>(2)
        _columnsPresetEntity.put("name", a_2(1, "name", "TEXT", null, true, 1))
        _columnsPresetEntity.put("band_level", a_2(0, "band_level", "TEXT", null, true, 1))
        val _foreignKeysPresetEntity: HashSet<r6.b_2> = HashSet<r6.b_2>(0)
        val _indicesPresetEntity: HashSet<d_2> = HashSet<d_2>(0)
        val _infoPresetEntity: r6.e_2 = r6.e_2("PresetEntity", _columnsPresetEntity,
            _foreignKeysPresetEntity, _indicesPresetEntity)
        val _existingPresetEntity: r6.e_2 = r6.e_2.a(db, "PresetEntity")
        if (!_infoPresetEntity.equals(_existingPresetEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "PresetEntity(com.dortalor.global.data.database.entity.PresetEntity).\n" + " Expected:\n"
                  + _infoPresetEntity + "\n" + " Found:\n" + _existingPresetEntity)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "91da31318eb64770019754353fcf1a76", "f00a4a8016b9e1ad62479c526448bf39")
    // The database name and the open callback above go into the configuration the factory uses to
    // open the file. A null name here yields whatever the factory does for an unnamed database.
    val _sqliteConfig: u6.d_2 = k_2.b(config.context).apply {
      this.b = config.name
      this.c = _openCallback
    }.a()
    return config.sqliteOpenHelperFactory.j(_sqliteConfig)
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // Only tables named here notify observers of changes. A new table must be added to this list
    // as well as to createAllTables. Both maps are empty because the schema creates no views and
    // no shadow tables.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "song_table", "album_table", "artist_table",
        "playlist_table", "playlist_song_cross_ref_table", "genre_table", "composer_table",
        "lyricist_table", "play_history_table", "PresetEntity")
  }

  public override fun clearAllTables() {
    // Room rejects this call on the main thread, because deleting every row and vacuuming can take
    // a long time.
    super.assertNotMainThread()
    val _db: b_2 = super.openHelper.getWritableDatabase()
    try {
      super.beginTransaction()
      // Deferring foreign key checks to commit lets song_table and playlist_table be emptied
      // before the tables that reference them. Constraints are checked once at the end, when every
      // table is already empty.
      _db.M("PRAGMA defer_foreign_keys = TRUE")
      // room_master_table is not in this list, so the identity hash survives a clear and the next
      // open still passes the hash check.
      _db.M("DELETE FROM `song_table`")
      _db.M("DELETE FROM `album_table`")
      _db.M("DELETE FROM `artist_table`")
      _db.M("DELETE FROM `playlist_table`")
      _db.M("DELETE FROM `playlist_song_cross_ref_table`")
      _db.M("DELETE FROM `genre_table`")
      _db.M("DELETE FROM `composer_table`")
      _db.M("DELETE FROM `lyricist_table`")
      _db.M("DELETE FROM `play_history_table`")
      _db.M("DELETE FROM `PresetEntity`")
      super.setTransactionSuccessful()
    } finally {
      // The transaction is ended before the checkpoint and VACUUM because SQLite rejects VACUUM
      // inside a transaction. Being in the finally block, these steps also run after a failed
      // DELETE has rolled the transaction back.
      super.endTransaction()
      // The cursor returned by the checkpoint query is closed at once; only the side effect of
      // writing the WAL contents into the main file is wanted.
      _db.X("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.a0()) {
        // VACUUM runs only when a0() returns false.
        _db.M("VACUUM")
      }
    }
  }

  /**
   * Each DAO is mapped to the converter classes its implementation reports, keyed by the DAO
   * interface rather than the implementation class.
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
   * No auto-migration specs are needed; the set is always empty, matching the empty list from
   * getAutoMigrations.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out q6.a_2>> {
    val _requiredAutoMigrationSpecs: HashSet<Class<out q6.a_2>> = HashSet<Class<out q6.a_2>>()
    return _requiredAutoMigrationSpecs
  }

  /**
   * No auto migrations exist at schema version 1, so the specs map passed in is not read.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out q6.a_2>, q6.a_2>): List<q6.b_2> {
    val _autoMigrations: MutableList<q6.b_2> = mutableListOf<q6.b_2>()
    return _autoMigrations
  }

  public override fun songsDao(): SongDao = _songDao.value

  public override fun playListDao(): PlaylistDao = _playlistDao.value

  public override fun albumDao(): AlbumDao = _albumDao.value

  public override fun artistDao(): ArtistDao = _artistDao.value

  public override fun lyricistDao(): LyricistDao = _lyricistDao.value

  public override fun genreDao(): GenreDao = _genreDao.value

  public override fun composerDao(): ComposerDao = _composerDao.value

  public override fun presetDao(): PresetDao = _presetDao.value
}
