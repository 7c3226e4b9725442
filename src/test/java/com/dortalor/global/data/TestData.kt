/*
 * Builds the shared fixtures for the music data layer: an in-memory MusicPlayerAppDatabase, the
 * coroutine dispatchers and scope, the error mapper, and a song repository wired over the songs
 * DAO. Helpers make SongEntity rows with fixed audio fields and write small mp3 files carrying an
 * ID3v2.3 tag. awaitFirst waits on a Flow with a timeout.
 */
package com.dortalor.global.data

import android.app.Application
import androidx.room.Room
import app.coroutine.DefaultAppCoroutineScope
import app.coroutine.DefaultCoroutineScopeProvider
import com.dortalor.global.data.database.MusicPlayerAppDatabase
import com.dortalor.global.data.database.entity.SongEntity
import com.dortalor.global.data.datasource.local.ManageMediaDataSourceImpl
import com.dortalor.global.data.mapper.either.LocalErrorMapper
import com.dortalor.global.data.mapper.either.LocalErrorMapperImpl
import com.dortalor.global.data.repository.ManageSongRepositoryImpl
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import org.robolectric.RuntimeEnvironment

/** The pieces the app component hands to every repository, over a fresh database. */
class TestData {
    val app: Application = RuntimeEnvironment.getApplication()
    val dispatchers = DefaultCoroutineScopeProvider()
    val scope = DefaultAppCoroutineScope(dispatchers)
    val errorMapper: LocalErrorMapper = LocalErrorMapperImpl()
    /**
     * Each TestData builds its own in-memory database, so rows never carry over between instances.
     */
    val db: MusicPlayerAppDatabase = Room.inMemoryDatabaseBuilder(app, MusicPlayerAppDatabase::class.java).build()

    /**
     * The chain runs repository, then data source, then DAO; the same dispatchers go to both upper
     * layers, and errorMapper goes to the data source.
     */
    val songs = ManageSongRepositoryImpl(dispatchers, ManageMediaDataSourceImpl(errorMapper, dispatchers, db.songsDao()))
}

/** Waits (at most 10 s) for the first emission that passes the check. */
suspend fun <T> Flow<T>.awaitFirst(check: (T) -> Boolean): T = withTimeout(10_000) { first(check) }

/**
 * Only the named parameters vary. artist fills two slots, and 200_000 agrees with "03:20" (200 s);
 * the other audio fields are fixed.
 */
fun song(location: String, title: String, artist: String = "Unknown", album: String = "Unknown",
         folder: String = "Music", composer: String = "Unknown", addedDate: String = "0") = SongEntity(
    location, title, album, "1 MB", addedDate, "0", artist, artist, composer, "Pop", "Unknown", 2020, null,
    200_000, "03:20", 128f, 44100f, 16, "audio/mpeg", false, folder, null,
)

/**
 * Writes an mp3 file: an ID3v2.3 tag (title, artist, album, genre, length) followed by zeros up to
 * [size] bytes, which the MediaStore stand-in reads back.
 */
fun mp3(dir: File, name: String, title: String, artist: String, album: String,
        durationMs: Long = 200_000, size: Int = 80_000, genre: String = "Pop"): File {
    // Builds an ID3v2.3 text frame: a 4-byte id, a 4-byte big-endian body size, two zero flag
    // bytes, then the body. The body's first byte, 0, selects ISO-8859-1. For "Rock" the body is 5
    // bytes and the frame is 15.
    fun frame(id: String, text: String): ByteArray {
        val body = byteArrayOf(0) + text.toByteArray(Charsets.ISO_8859_1)
        val n = body.size
        return id.toByteArray() + byteArrayOf((n shr 24).toByte(), (n shr 16).toByte(), (n shr 8).toByte(), n.toByte(), 0, 0) + body
    }
    // TLEN holds the length in milliseconds as decimal text, for example "200000".
    val frames = frame("TIT2", title) + frame("TPE1", artist) + frame("TALB", album) +
        frame("TCON", genre) + frame("TLEN", durationMs.toString())
    val n = frames.size
    // The 10-byte header is "ID3", version 3.0 and no flags, then the size of all frames as four
    // 7-bit syncsafe bytes; n = 200 gives 0, 0, 1, 72.
    val header = "ID3".toByteArray() + byteArrayOf(3, 0, 0,
        ((n shr 21) and 0x7f).toByte(), ((n shr 14) and 0x7f).toByte(), ((n shr 7) and 0x7f).toByte(), (n and 0x7f).toByte())
    dir.mkdirs()
    // Zeros pad the file to size bytes, and the 10 header bytes count toward size. With n = 200
    // and size 80,000 there are 79,790 zeros, and there are none if the tag alone is already
    // longer.
    return File(dir, name).apply { writeBytes(header + frames + ByteArray(maxOf(0, size - n - 10))) }
}
