/*
 * Builds a database file by hand with the schema and one song row as version 1 of the app left
 * them, then opens it through MusicPlayerAppDatabase.getInstance and reads and writes through
 * songsDao. The file has to be complete and closed, with its version set, before getInstance runs,
 * so that the database class finds an existing version-1 file instead of creating a new empty one.
 * The version-1 song table has no lyric column, so the final write and read of a lyric only pass
 * if opening the old file leaves the current schema in place and keeps the old row.
 */
package com.dortalor.global.data.database

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import com.dortalor.global.data.TestData
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MusicPlayerAppDatabaseTest {
    /** The schema that version 1 of the app created. */
    private val version1 = listOf(
        "CREATE TABLE IF NOT EXISTS `song_table` (`location` TEXT NOT NULL, `title` TEXT NOT NULL, `album` TEXT NOT NULL DEFAULT 'Unknown', `size` TEXT NOT NULL, `addedDate` TEXT NOT NULL, `modifiedDate` TEXT NOT NULL, `artist` TEXT NOT NULL DEFAULT 'Unknown', `albumArtist` TEXT NOT NULL DEFAULT 'Unknown', `composer` TEXT NOT NULL DEFAULT 'Unknown', `genre` TEXT NOT NULL DEFAULT 'Unknown', `lyricist` TEXT NOT NULL DEFAULT 'Unknown', `year` INTEGER NOT NULL, `comment` TEXT, `durationMillis` INTEGER NOT NULL, `durationFormatted` TEXT NOT NULL, `bitrate` REAL NOT NULL, `sampleRate` REAL NOT NULL, `bitsPerSample` INTEGER NOT NULL, `mimeType` TEXT, `favourite` INTEGER NOT NULL, `folder` TEXT NOT NULL, `artUri` TEXT, `playCount` INTEGER NOT NULL DEFAULT 0, `lastPlayed` INTEGER, PRIMARY KEY(`location`))",
        "CREATE INDEX IF NOT EXISTS `index_song_table_album` ON `song_table` (`album`)",
        "CREATE INDEX IF NOT EXISTS `index_song_table_artist` ON `song_table` (`artist`)",
        "CREATE INDEX IF NOT EXISTS `index_song_table_albumArtist` ON `song_table` (`albumArtist`)",
        "CREATE INDEX IF NOT EXISTS `index_song_table_composer` ON `song_table` (`composer`)",
        "CREATE INDEX IF NOT EXISTS `index_song_table_genre` ON `song_table` (`genre`)",
        "CREATE INDEX IF NOT EXISTS `index_song_table_lyricist` ON `song_table` (`lyricist`)",
        "CREATE TABLE IF NOT EXISTS `album_table` (`name` TEXT NOT NULL, `albumArtist` TEXT NOT NULL, `albumArtUri` TEXT, PRIMARY KEY(`name`))",
        "CREATE TABLE IF NOT EXISTS `artist_table` (`name` TEXT NOT NULL, PRIMARY KEY(`name`))",
        "CREATE TABLE IF NOT EXISTS `playlist_table` (`playlistId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlistName` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `artUri` TEXT DEFAULT NULL)",
        "CREATE TABLE IF NOT EXISTS `playlist_song_cross_ref_table` (`playlistId` INTEGER NOT NULL, `location` TEXT NOT NULL, `startTime` INTEGER NOT NULL, PRIMARY KEY(`playlistId`, `location`), FOREIGN KEY(`playlistId`) REFERENCES `playlist_table`(`playlistId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`location`) REFERENCES `song_table`(`location`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE TABLE IF NOT EXISTS `genre_table` (`genre` TEXT NOT NULL, PRIMARY KEY(`genre`))",
        "CREATE TABLE IF NOT EXISTS `composer_table` (`name` TEXT NOT NULL, PRIMARY KEY(`name`))",
        "CREATE TABLE IF NOT EXISTS `lyricist_table` (`name` TEXT NOT NULL, PRIMARY KEY(`name`))",
        "CREATE TABLE IF NOT EXISTS `play_history_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `songLocation` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `playDuration` INTEGER NOT NULL, FOREIGN KEY(`songLocation`) REFERENCES `song_table`(`location`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_play_history_table_songLocation` ON `play_history_table` (`songLocation`)",
        "CREATE TABLE IF NOT EXISTS `PresetEntity` (`name` TEXT NOT NULL, `band_level` TEXT NOT NULL, PRIMARY KEY(`name`))"

    )

    @Test
    fun aVersion1LibraryOpensWithItsSongsAndThenKeepsLyrics() = runBlocking {
        val app = TestData().app
        // The name must match the one the database class opens, or getInstance would build a
        // separate empty database and getSongs would find no row. The parent directory may not
        // exist yet in the Robolectric sandbox, so it is created before SQLite makes the file.
        val file = app.getDatabasePath("music_player_offline.db").apply { parentFile!!.mkdirs() }
        // use closes this handle before getInstance opens the same file.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            version1.forEach(db::execSQL)
            // Room keeps its schema identity in room_master_table, so this table and row make the
            // file look like one Room itself wrote at version 1.
            db.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            db.execSQL("INSERT INTO room_master_table (id,identity_hash) VALUES(42, '91da31318eb64770019754353fcf1a76')")
            // Values go to the NOT NULL columns that have no default, and to some that have one.
            // comment, mimeType, artUri and lastPlayed are left NULL. favourite is 1 and playCount
            // is 2, which the first assertion reads back as true and 2.
            db.execSQL("INSERT INTO song_table (location,title,album,size,addedDate,modifiedDate,artist,albumArtist,composer,genre,lyricist,year,durationMillis,durationFormatted,bitrate,sampleRate,bitsPerSample,favourite,folder,playCount) VALUES ('/a.mp3','A','X','1 MB','0','0','Ann','Ann','-','Pop','-',2020,1000,'00:01',128,44100,16,1,'Music',2)")
            // This sets SQLite's user_version, which is what marks the file as version 1 when it
            // is opened again.
            db.version = 1
        }

        // The old schema first meets the current one at this call.
        val songs = MusicPlayerAppDatabase.getInstance(app, Executors.newSingleThreadExecutor()).songsDao()

        // single fails if opening the file lost the row or produced a second one.
        val old = songs.getSongs().single()
        assertEquals(Triple("A", true, 2), Triple(old.title, old.favourite, old.playCount))
        // copy keeps location '/a.mp3', the table's primary key, so the update rewrites the
        // existing row. Reading it back by location shows the new lyric column takes a value.
        songs.updateSong(old.copy(lyric = "words"))
        assertEquals("words", songs.getSongsFromLocations(listOf("/a.mp3")).single().lyric)
    }
}
