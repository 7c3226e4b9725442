/*
 * Scans the device's MediaStore audio table and turns matching rows into song and album database
 * entities. extractAllSongStorage queries rows above size and duration limits, then drops rows in
 * excluded folders, missing files and files whose guessed MIME type is not in the allowed list.
 * For each kept file it starts one async getSongFromPath on the injected scope to read tags with
 * MediaMetadataRetriever, and it records album names in a sorted map. Progress reaches the
 * optional listener through a completion handler that shares listSongLocation, total and the
 * parsed counter, always under the counter's lock. extractSongFromPath is a lighter query that
 * returns MiniSong records for one folder or for all files.
 */
package com.dortalor.global.data.medialocal

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import com.dortalor.global.data.database.entity.AlbumEntity
import com.dortalor.global.data.database.entity.SongEntity
import app.coroutine.AppCoroutineScopeProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileNotFoundException
import java.net.URLConnection
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import model.MiniSong

/**
 * Stateless between calls: each extraction builds its own lists, counters and map, and only the
 * context and coroutine scope are kept.
 */
class MediaLocalExtractorImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val coroutineScope: AppCoroutineScopeProvider
) : MediaLocalExtractor {

    /**
     * Combines the MediaStore values passed in with tags read from the file itself; any exception
     * while reading gives null, which the caller filters out, so one unreadable file is skipped
     * without ending the scan.
     */
    private fun getSongFromPath(
        path: String,
        size: String,
        addedDate: String,
        modifiedDate: String,
        songId: Long,
        title: String,
        album: String,
        folderName: String,
        artistAlbum: String
    ): SongEntity? {
        val retriever = MediaMetadataRetriever()
        try {
            // The retriever reads the file at this path directly; if it cannot be opened, this
            // throws and the catch returns null.
            retriever.setDataSource(path)

            // A missing or non-numeric duration becomes 0L; the raw value is stored, and so is its
            // converted form from toMS.
            val durationLong = retriever.extractMetadata(
                MediaMetadataRetriever.METADATA_KEY_DURATION
            )?.toLongOrNull() ?: 0L
            // Below Android 12 both sampleRate and bitsPerSample are stored as 0, the same value
            // used when the tag is missing.
            val sampleRate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                /**
                 * requer api 31
                 */
                retriever.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_SAMPLERATE
                )?.toFloatOrNull() ?: 0f
            } else 0f
            val bitsPerSample = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                /**
                 * requer api 31
                 */
                retriever.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_BITS_PER_SAMPLE
                )?.toIntOrNull() ?: 0
            } else 0

            /**
             * in phone return format xx MB
             * */
            val sizeMB = size.toFloat().toMBfromB()

            // Author falls back to the MediaStore artist, which the caller has already turned into
            // "Unknown" when null; the other text tags fall back to "Unknown" here. A tag made
            // only of spaces becomes an empty string, not "Unknown".
            val author = retriever.extractMetadata(
                MediaMetadataRetriever.METADATA_KEY_ARTIST
            )?.trim() ?: artistAlbum
            val albumArtist = retriever.extractMetadata(
                MediaMetadataRetriever.METADATA_KEY_ALBUMARTIST
            )?.trim() ?: "Unknown"
            val composer = retriever.extractMetadata(
                MediaMetadataRetriever.METADATA_KEY_COMPOSER
            )?.trim() ?: "Unknown"
            val genre = retriever.extractMetadata(
                MediaMetadataRetriever.METADATA_KEY_GENRE
            )?.trim() ?: "Unknown"
            val writer = retriever.extractMetadata(
                MediaMetadataRetriever.METADATA_KEY_WRITER
            )?.trim() ?: "Unknown"
            val year = retriever.extractMetadata(
                MediaMetadataRetriever.METADATA_KEY_YEAR
            )?.toIntOrNull() ?: 0
            val duration = durationLong.toMS()
            val bitRate = retriever.extractMetadata(
                MediaMetadataRetriever.METADATA_KEY_BITRATE
            )?.toFloatOrNull() ?: 0f
            // Left null when the retriever reports no MIME type.
            val mimeType = retriever.extractMetadata(
                MediaMetadataRetriever.METADATA_KEY_MIMETYPE
            )
            // The cover URI is built from the row's own _ID, not from the album id;
            // extractSongFromPath builds it the same way.
            val cove = songId.run {
                "content://media/external/audio/media/$this/albumart"
            }
            // Arguments are positional, so their order must match SongEntity's constructor; the
            // null, false, 0 and null literals are fixed values for every scanned song.
            val song = SongEntity(
                path,
                title,
                album,
                sizeMB,
                addedDate,
                modifiedDate,
                author,
                albumArtist,
                composer,
                genre,
                writer,
                year,
                null,
                durationLong,
                duration,
                bitRate,
                sampleRate,
                bitsPerSample,
                mimeType,
                false,
                folderName,
                cove,
                0,
                null
            )
            return song
        } catch (e: Exception) {
            return null
        } finally {
            // Release runs after both success and failure; its own exception is swallowed so it
            // cannot replace the value already being returned.
            try {
                retriever.release()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * This condition used to check if the file is a music file with check MIME TYPE with list from config
     *
     */
    private fun File.isMusicFile(authorizedList: List<String>): Boolean {
        // The type is guessed only from the file name, and it must equal an entry of
        // authorizedList exactly; when no type can be guessed, the elvis returns false at once.
        return authorizedList.contains(URLConnection.guessContentTypeFromName(name) ?: return false)
    }

    /**
     *
     * In size, we need to show as MB so this is a simple method round of float
     */
    private fun Float.round(decimals: Int): Float {
        // Example: decimals 2 gives multiplier 100, so 3.14159f becomes round(314.159) / 100 =
        // 3.14. kotlin.math.round rounds halves to even, so 0.125 gives 12.5, then 12, then 0.12.
        // For sizes, 5242880 bytes / 1048576 = 5.0, shown as "5.0 MB".
        var multiplier = 1f
        repeat(decimals) { multiplier *= 10 }
        return kotlin.math.round(this * multiplier) / multiplier
    }

    /**
     *
     * convert bytes to MiB
     */
    private fun Float.toMBfromB(): String = (this / (1024 * 1024)).round(2).toString() + " MB"

    /**
     * These defaults use the units the selection in extractAllSongStorage expects: size in KiB,
     * which it multiplies by 1024, and duration in seconds, which it multiplies by 1000.
     */
    companion object {
        // Ajusta los límites según tus necesidades
        const val DEFAULT_SIZE_QUERY = 50L
        const val DEFAULT_DURATION_QUERY = 30L
    }

    /**
     *
     * Extract all songs from system
     */
    @SuppressLint("InlinedApi")
    override suspend fun extractAllSongStorage(
        sizeQuery: Long,
        durationQuery: Long,
        authorizedList: List<String>,
        excludedFolders: List<String>,
        statusListener: ((Int, Int, String, List<String>) -> Unit)?
    ): Pair<List<SongEntity>, List<AlbumEntity>> {
        // Holds every path read from the cursor, in cursor order, including rows that are later
        // excluded or rejected; the listener receives this same live list.
        val listSongLocation: MutableList<String> = mutableListOf()
        val songsList: MutableList<Deferred<SongEntity?>> = mutableListOf()
        // Both limits are strict: sizeQuery 50 and durationQuery 30 give SIZE > 51200 bytes and
        // DURATION > 30000 ms.
        val selection =
            "${MediaStore.Audio.Media.IS_MUSIC} != 0 AND ${MediaStore.Audio.Media.SIZE} > ${sizeQuery * 1024} AND ${MediaStore.Audio.Media.DURATION} > ${durationQuery * 1000}"
        // Base URI for album art; each album id is appended to it when the AlbumEntity list is
        // built.
        val uri = Uri.parse("content://media/external/audio/albumart")
        var total: Int
        val parsed = AtomicInteger(0)
        // Keyed by album name, so albums come back in name order. A repeated name keeps the id and
        // artist of the last row seen, so different albums with the same title merge into one
        // entity.
        val mapAlbum = sortedMapOf<String, Pair<Long, String>>()
        // When the query yields no cursor, the whole block is skipped and the method returns two
        // empty lists.
        context.contentResolverSafe.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            projection,
            selection,
            null,
            "${MediaStore.Audio.AudioColumns.TITLE} ASC",
            null,
        )?.use { cursor ->
            val colPath = cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DATA)
            val colTitle = cursor.getColumnIndex(MediaStore.MediaColumns.TITLE)
            val colAlbumId = cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID)
            val colAlbum = cursor.getColumnIndex(MediaStore.Audio.AlbumColumns.ALBUM)
            val colSize = cursor.getColumnIndex(MediaStore.Audio.AudioColumns.SIZE)
            val colAdded =
                cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DATE_ADDED)
            val colModified =
                cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DATE_MODIFIED)
            val colId = cursor.getColumnIndex(MediaStore.Audio.AudioColumns._ID)
            val colArtist = cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ARTIST)
            val colParentPath =
                cursor.getColumnIndex(pathColumn)

            // total starts at the number of rows and only goes down, once for each row that will
            // never be parsed.
            total = cursor.count
            // Runs once per finished parse, possibly on another thread; the lock reports the counts
            // in order, so the last report is the full count.
            // It reads total when it runs, so later decrements are seen. The reported path is
            // listSongLocation[progress - 1], indexed by completion count, so it need not be the
            // song that just finished.
            val parseCompletionHandler: ((Throwable?) -> Unit) = { _ ->
                synchronized(parsed) {
                    val progress = parsed.incrementAndGet()
                    statusListener?.invoke(progress, total, listSongLocation.getOrNull(progress - 1) ?: "", listSongLocation)
                }
            }
            // Each row is handled inside its own try, so a failure on one row is printed and the
            // loop moves on to the next.
            while (cursor.moveToNext()) {
                try {
                    val path = cursor.getString(colPath)
                    val file = File(path)
                    // The path is added before any filter, under the same lock the handler reads
                    // under, so indices follow cursor order and the add cannot race a progress
                    // report.
                    synchronized(parsed) { listSongLocation.add(path) }

                    // Excluded files are never parsed, so they are subtracted from total, as are
                    // files failing the check below.
                    if (excludedFolders.any { file.parentFile?.absolutePath?.contains(it) == true }) {
                        synchronized(parsed) {
                            total--
                            statusListener?.invoke(parsed.get(), total, listSongLocation.getOrNull(parsed.get() - 1) ?: "", listSongLocation)
                        }
                        continue
                    }

                    if (file.exists() && file.isMusicFile(authorizedList)) {
                        val pathData = path
                        val size = cursor.getString(colSize)
                        // DATE_ADDED is in seconds; it is kept in milliseconds, the unit the
                        // "last added" query compares with.
                        val added = (cursor.getLong(colAdded) * 1000).toString()
                        val modified = cursor.getString(colModified)
                        val id = cursor.getLong(colId)
                        // A null title or album makes trim throw; the row is then skipped by the
                        // catch, after its path was already counted in listSongLocation.
                        val title = cursor.getString(colTitle).trim()
                        val album = cursor.getString(colAlbum).trim()
                        val artist =
                            if (cursor.isNull(colArtist)) null
                            else cursor.getString(colArtist)
                        val parentPathData = cursor.getString(colParentPath)
                        // From Q on, the raw pathColumn value is used, with "/" for null. Earlier,
                        // the name of that value's parent folder is used: for
                        // "/storage/emulated/0/a.mp3" the parent is "0", which is shown as "/".
                        val folderName = if (VersionConfig.isQ) {
                            parentPathData ?: "/"
                        } else {
                            val file = File(parentPathData)
                            val parent = file.parentFile?.name
                            if (parent == "0") "/" else parent ?: "/"
                        }

                        val albumId = cursor.getLong(colAlbumId)
                        // The album is recorded before the file is parsed, so it still appears
                        // even if getSongFromPath later returns null.
                        mapAlbum[album] = Pair(first = albumId, second = artist ?: "Unknown")
                        val entity =
                            coroutineScope.async {
                                getSongFromPath(
                                    path = pathData,
                                    size = size,
                                    addedDate = added,
                                    modifiedDate = modified,
                                    songId = id,
                                    title = title,
                                    album = album,
                                    folderName = folderName,
                                    artistAlbum = artist ?: "Unknown"
                                )
                            }
                        // If the job has already finished, invokeOnCompletion runs the handler at
                        // once, so no completion is missed.
                        entity.invokeOnCompletion(parseCompletionHandler)
                        songsList.add(entity)
                    } else {
                        // missing or not an allowed type: it will never be parsed, so drop it from the total,
                        // and report the lower total, since the last parse may have reported already
                        synchronized(parsed) {
                            total--
                            statusListener?.invoke(parsed.get(), total, listSongLocation.getOrNull(parsed.get() - 1) ?: "", listSongLocation)
                        }
                        // The throw only leaves this row: the catch below prints it and the loop
                        // continues, with total already decreased.
                        throw FileNotFoundException()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Waits for every parse, then drops the nulls from failed tag reads, so songs can be
            // fewer than the final total reported.
            val songs = songsList.awaitAll().filterNotNull()
            val albums = mapAlbum.map {
                AlbumEntity(
                    name = it.key,
                    albumArtist = it.value.second,
                    albumArtUri = ContentUris.withAppendedId(uri, it.value.first).toString()
                )
            }
            // Returning from inside use closes the cursor before the pair reaches the caller.
            return songs to albums
        }
        return emptyList<SongEntity>() to emptyList<AlbumEntity>()
    }

    /**
     * Returns MiniSongs only for files that still exist; with a folderPath, only files directly
     * inside that folder are kept, and with null every existing file is kept.
     */
    override suspend fun extractSongFromPath(folderPath: String?): List<MiniSong> {
        // This local projection asks only for the four columns a MiniSong needs.
        val projection = arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.ARTIST
        )
        val songList: MutableList<MiniSong> = ArrayList()
        val selection = "${MediaStore.Audio.Media.DATA} LIKE ?"
        // LIKE matches any path with this prefix, including subfolders, and % or _ in folderPath
        // act as wildcards. A null folderPath makes the pattern "%", matching every path.
        val selectionArg = arrayOf((folderPath ?: "").plus("%"))
        // With no direction given the sort is ascending, oldest added first.
        val sortOrder: String = MediaStore.Audio.Media.DATE_ADDED
        context.contentResolverSafe.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            projection,
            selection,
            selectionArg,
            sortOrder,
            null
        )?.use {
            val colPath = it.getColumnIndex(MediaStore.Audio.Media.DATA)
            val colTitle = it.getColumnIndex(MediaStore.Audio.Media.TITLE)
            val colArtist = it.getColumnIndex(MediaStore.Audio.Media.ARTIST)
            val colId = it.getColumnIndex(MediaStore.Audio.Media._ID)

            while (it.moveToNext()) {
                val path = it.getString(colPath)
                val songFile = File(path)
                if (songFile.exists()) {
                    if (folderPath != null)
                        // The LIKE prefix also matches subfolders, so this exact parent check
                        // removes them; File drops a trailing separator, so a folderPath ending in
                        // "/" matches no file.
                        if (songFile.parentFile?.absolutePath != folderPath) continue
                    val title = it.getString(colTitle).trim()
                    val id = it.getLong(colId)
                    val artist = it.getString(colArtist)
                    val cover = id.run {
                        "content://media/external/audio/media/$this/albumart"
                    }
                    songList.add(MiniSong(title = title, location = path, artist = artist, artUri = cover))
                }
            }
        } ?: return emptyList()
        return songList
    }


}
