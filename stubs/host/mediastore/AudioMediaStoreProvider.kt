/*
 * Stand-in for the device's MediaStore audio table (content://media/external/audio/media), a host
 * part that Robolectric does not serve. It lists the audio files under `root` and reads each row
 * from the file itself: ID3v2 text frames (TIT2, TPE1, TALB, TCON, TCOM, TEXT, TLEN) for mp3, the
 * RIFF header and LIST/INFO chunk for wav, the file's size and modification time otherwise. The
 * query runs on an in-memory SQLite table, so selections, arguments and sort orders behave as SQL.
 * Under Robolectric the same tags are handed to ShadowMediaMetadataRetriever, so that
 * MediaMetadataRetriever reads what the file holds. Register it with
 * Robolectric.setupContentProvider(AudioMediaStoreProvider::class.java, MediaStore.AUTHORITY).
 */
package host.mediastore

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.CursorWrapper
import android.database.sqlite.SQLiteDatabase
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.RandomAccessFile
import java.net.URLConnection

/**
 * Each query rescans the folder and builds a fresh in-memory table, so files added, removed or
 * retagged show on the next query; _ID stays tied to a path through the shared ids map, while
 * ALBUM_ID is renumbered in path order on every query.
 */
class AudioMediaStoreProvider : ContentProvider() {

    companion object {
        /** The folder whose audio files are served; the external storage directory when unset. */
        @JvmStatic
        var root: File? = null

        private val audioExtensions = setOf("mp3", "wav", "flac", "ogg", "m4a", "aac", "opus", "wma")

        /** Each file's _ID, given at its first query and kept while the process runs, as a device keeps it. */
        private val ids = mutableMapOf<String, Long>()
    }

    override fun onCreate(): Boolean = true

    /**
     * The uri does not narrow the rows: an item uri such as .../audio/media/5 gives every row
     * unless the selection picks one, unlike the device's store, which returns only that item.
     */
    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor {
        val db = SQLiteDatabase.create(null)
        db.execSQL(
            "CREATE TABLE audio (_id INTEGER PRIMARY KEY, _data TEXT, title TEXT, artist TEXT, album TEXT, " +
                "album_id INTEGER, _size INTEGER, duration INTEGER, date_added INTEGER, date_modified INTEGER, " +
                "bucket_display_name TEXT, is_music INTEGER, mime_type TEXT)"
        )
        val files = (root ?: Environment.getExternalStorageDirectory()).walkTopDown()
            .filter { it.isFile && it.extension.lowercase() in audioExtensions }
            .sortedBy { it.absolutePath }
            .toList()
        val albumIds = mutableMapOf<String, Long>()
        files.forEach { file ->
            val tags = readTags(file)
            val album = tags[MediaMetadataRetriever.METADATA_KEY_ALBUM] ?: file.parentFile?.name ?: ""
            db.insert("audio", null, ContentValues().apply {
                // An _ID is handed out at a file's first query and is lost when the process ends,
                // unlike the device's store, which keeps it in its database.
                put(MediaStore.Audio.Media._ID, synchronized(ids) { ids.getOrPut(file.absolutePath) { ids.size + 1L } })
                put(MediaStore.Audio.Media.DATA, file.absolutePath)
                put(MediaStore.Audio.Media.TITLE, tags[MediaMetadataRetriever.METADATA_KEY_TITLE] ?: file.nameWithoutExtension)
                put(MediaStore.Audio.Media.ARTIST, tags[MediaMetadataRetriever.METADATA_KEY_ARTIST])
                put(MediaStore.Audio.Media.ALBUM, album)
                put(MediaStore.Audio.Media.ALBUM_ID, albumIds.getOrPut(album) { albumIds.size + 1L })
                put(MediaStore.Audio.Media.SIZE, file.length())
                put(MediaStore.Audio.Media.DURATION, tags[MediaMetadataRetriever.METADATA_KEY_DURATION]?.toLongOrNull() ?: 0L)
                // DATE_ADDED takes the file's modification time in seconds, where the device
                // records when the file entered its store.
                put(MediaStore.Audio.Media.DATE_ADDED, file.lastModified() / 1000)
                put(MediaStore.Audio.Media.DATE_MODIFIED, file.lastModified() / 1000)
                put(MediaStore.Audio.Media.BUCKET_DISPLAY_NAME, file.parentFile?.name)
                put(MediaStore.Audio.Media.IS_MUSIC, 1)
                put(MediaStore.Audio.Media.MIME_TYPE, URLConnection.guessContentTypeFromName(file.name))
            })
            feedRetriever(file.absolutePath, tags)
        }
        val cursor = db.query("audio", projection?.map { it }?.toTypedArray(), selection,
            selectionArgs?.map { it }?.toTypedArray(), null, null, sortOrder)
        // The table lives as long as its cursor.
        return object : CursorWrapper(cursor) {
            override fun close() {
                super.close()
                db.close()
            }
        }
    }

    /** The tags the file holds, keyed by MediaMetadataRetriever's METADATA_KEY_* codes. */
    private fun readTags(file: File): Map<Int, String> {
        val tags = mutableMapOf<Int, String>()
        URLConnection.guessContentTypeFromName(file.name)?.let { tags[MediaMetadataRetriever.METADATA_KEY_MIMETYPE] = it }
        RandomAccessFile(file, "r").use { raf ->
            val head = ByteArray(12)
            if (raf.length() < 12) return tags
            raf.readFully(head)
            when {
                head[0] == 'I'.code.toByte() && head[1] == 'D'.code.toByte() && head[2] == '3'.code.toByte() ->
                    readId3(raf, head, tags)
                String(head, 0, 4, Charsets.US_ASCII) == "RIFF" && String(head, 8, 4, Charsets.US_ASCII) == "WAVE" ->
                    readWav(raf, tags)
            }
        }
        return tags
    }

    private fun readId3(raf: RandomAccessFile, head: ByteArray, tags: MutableMap<Int, String>) {
        val version = head[3].toInt()
        val size = syncSafe(head, 6)
        val frames = mapOf(
            "TIT2" to MediaMetadataRetriever.METADATA_KEY_TITLE,
            "TPE1" to MediaMetadataRetriever.METADATA_KEY_ARTIST,
            "TALB" to MediaMetadataRetriever.METADATA_KEY_ALBUM,
            "TPE2" to MediaMetadataRetriever.METADATA_KEY_ALBUMARTIST,
            "TCON" to MediaMetadataRetriever.METADATA_KEY_GENRE,
            "TCOM" to MediaMetadataRetriever.METADATA_KEY_COMPOSER,
            "TEXT" to MediaMetadataRetriever.METADATA_KEY_WRITER,
            "TYER" to MediaMetadataRetriever.METADATA_KEY_YEAR,
            "TLEN" to MediaMetadataRetriever.METADATA_KEY_DURATION,
        )
        val body = ByteArray(size)
        raf.seek(10)
        raf.readFully(body)
        var pos = 0
        while (pos + 10 <= size && body[pos] != 0.toByte()) {
            val id = String(body, pos, 4, Charsets.US_ASCII)
            val frameSize = if (version >= 4) syncSafe(body, pos + 4) else
                ((body[pos + 4].toInt() and 0xff) shl 24) or ((body[pos + 5].toInt() and 0xff) shl 16) or
                    ((body[pos + 6].toInt() and 0xff) shl 8) or (body[pos + 7].toInt() and 0xff)
            val start = pos + 10
            if (frameSize <= 0 || start + frameSize > size) break
            frames[id]?.let { key ->
                val charset = when (body[start].toInt()) {
                    1 -> Charsets.UTF_16
                    2 -> Charsets.UTF_16BE
                    3 -> Charsets.UTF_8
                    else -> Charsets.ISO_8859_1
                }
                tags[key] = String(body, start + 1, frameSize - 1, charset).trimEnd('\u0000').trim()
            }
            pos = start + frameSize
        }
        if (tags[MediaMetadataRetriever.METADATA_KEY_DURATION] == null) {
            // No TLEN: estimate from the first MPEG-1 Layer III frame's bitrate.
            val frame = ByteArray(4)
            raf.seek(10L + size)
            if (raf.length() >= 14L + size) {
                raf.readFully(frame)
                val bitrates = intArrayOf(0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 0)
                if ((frame[0].toInt() and 0xff) == 0xff && (frame[1].toInt() and 0xfe) == 0xfa) {
                    val kbps = bitrates[(frame[2].toInt() shr 4) and 0x0f]
                    if (kbps > 0) {
                        tags[MediaMetadataRetriever.METADATA_KEY_BITRATE] = (kbps * 1000).toString()
                        // The estimate takes the first frame's bitrate for the whole stream:
                        // 1,280,000 bytes after the tag at 128 kbps gives 1,280,000 × 8 / 128 =
                        // 80,000 ms, where a real retriever measures the stream itself.
                        tags[MediaMetadataRetriever.METADATA_KEY_DURATION] = ((raf.length() - 10 - size) * 8 / kbps).toString()
                    }
                }
            }
        }
    }

    private fun readWav(raf: RandomAccessFile, tags: MutableMap<Int, String>) {
        val info = mapOf(
            "INAM" to MediaMetadataRetriever.METADATA_KEY_TITLE,
            "IART" to MediaMetadataRetriever.METADATA_KEY_ARTIST,
            "IPRD" to MediaMetadataRetriever.METADATA_KEY_ALBUM,
            "IGNR" to MediaMetadataRetriever.METADATA_KEY_GENRE,
        )
        var byteRate = 0L
        var pos = 12L
        val chunkHead = ByteArray(8)
        while (pos + 8 <= raf.length()) {
            raf.seek(pos)
            raf.readFully(chunkHead)
            val id = String(chunkHead, 0, 4, Charsets.US_ASCII)
            val size = littleEndian(chunkHead, 4)
            when (id) {
                "fmt " -> {
                    val fmt = ByteArray(12)
                    raf.readFully(fmt)
                    byteRate = littleEndian(fmt, 8)
                    tags[MediaMetadataRetriever.METADATA_KEY_SAMPLERATE] = littleEndian(fmt, 4).toString()
                }
                "data" -> if (byteRate > 0) tags[MediaMetadataRetriever.METADATA_KEY_DURATION] = (size * 1000 / byteRate).toString()
                "LIST" -> {
                    val list = ByteArray(size.toInt())
                    raf.readFully(list)
                    var p = 4
                    while (p + 8 <= list.size) {
                        val sub = String(list, p, 4, Charsets.US_ASCII)
                        val subSize = littleEndian(list, p + 4).toInt()
                        if (subSize < 0 || p + 8 + subSize > list.size) break
                        info[sub]?.let { tags[it] = String(list, p + 8, subSize, Charsets.UTF_8).trimEnd('\u0000') }
                        p += 8 + subSize + (subSize and 1)
                    }
                }
            }
            pos += 8 + size + (size and 1)
        }
    }

    private fun syncSafe(b: ByteArray, o: Int): Int =
        ((b[o].toInt() and 0x7f) shl 21) or ((b[o + 1].toInt() and 0x7f) shl 14) or
            ((b[o + 2].toInt() and 0x7f) shl 7) or (b[o + 3].toInt() and 0x7f)

    private fun littleEndian(b: ByteArray, o: Int): Long =
        (b[o].toLong() and 0xff) or ((b[o + 1].toLong() and 0xff) shl 8) or
            ((b[o + 2].toLong() and 0xff) shl 16) or ((b[o + 3].toLong() and 0xff) shl 24)

    /** Hands the tags to Robolectric's MediaMetadataRetriever shadow when it is on the class path. */
    private fun feedRetriever(path: String, tags: Map<Int, String>) {
        val shadow = try {
            Class.forName("org.robolectric.shadows.ShadowMediaMetadataRetriever")
        } catch (e: ClassNotFoundException) {
            return
        }
        val addMetadata = shadow.getMethod("addMetadata", String::class.java, Int::class.javaPrimitiveType, String::class.java)
        tags.forEach { (key, value) -> addMetadata.invoke(null, path, key, value) }
    }

    override fun getType(uri: Uri): String = "vnd.android.cursor.dir/audio"

    /**
     * Nothing is added and null is returned, where the device's store adds a row and returns its
     * uri.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    /** Deletes the item [uri] names, and with it its file, as the device's store does. */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int =
        query(uri, arrayOf(MediaStore.Audio.Media.DATA), "${MediaStore.Audio.Media._ID} = ?", arrayOf(uri.lastPathSegment.orEmpty()), null)
            .use { if (it.moveToFirst() && File(it.getString(0)).delete()) 1 else 0 }

    /**
     * Nothing is changed and 0 rows are reported, where the device's store writes the given
     * values.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0
}
