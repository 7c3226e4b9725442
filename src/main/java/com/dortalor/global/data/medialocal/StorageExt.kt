/*
 * Wraps storage-volume and content-resolver APIs so callers get volume paths and MediaStore volume
 * names across Android versions, plus Uri builders for audio and cover art. On R and newer, volume
 * directory and name come from platform properties; older versions read the volume state and call
 * the reflected getPath method, loaded lazily on first use. Queries go through safeQuery, which
 * turns a null cursor into an exception, and useQuery, which closes the cursor after its block
 * runs.
 */
package com.dortalor.global.data.medialocal

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.storage.StorageManager
import android.os.storage.StorageVolume
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import androidx.core.net.toUri
import java.util.Locale
import kotlin.jvm.java
import kotlin.reflect.KClass

private val externalCoversUri: Uri = "content://media/external/audio/albumart".toUri()


// region StorageManagerExt


@get:RequiresApi(Build.VERSION_CODES.N)
val StorageManager.primaryStorageVolumeCompat: StorageVolume
    get() = primaryStorageVolume

@get:RequiresApi(Build.VERSION_CODES.N)
val StorageManager.storageVolumesCompat: List<StorageVolume>
    get() = storageVolumes.toList()

// endregion StorageManagerExt

// region StorageVolumeExt

fun StorageVolume.isInternalCompat() =
    this.isPrimaryCompat() && this.isEmulatedCompat()

@RequiresApi(Build.VERSION_CODES.N)
fun StorageVolume.isPrimaryCompat(): Boolean = this.isPrimary

@RequiresApi(Build.VERSION_CODES.N)
fun StorageVolume.isEmulatedCompat(): Boolean = this.isEmulated

@get:RequiresApi(Build.VERSION_CODES.N)
val StorageVolume.uuidCompat: String?
    get() = this.uuid

@get:RequiresApi(Build.VERSION_CODES.N)
val StorageVolume.stateCompat: String
    get() = this.state

@RequiresApi(Build.VERSION_CODES.N)
fun StorageVolume.getDescriptionCompat(context: Context): String =
    this.getDescription(context)

val StorageVolume.directoryCompat: String?
    get() {
        // On R and newer the public directory is used, and a volume without one gives null.
        return if (VersionConfig.hasR()) {
            this.directory?.absolutePath
        } else {
            val state = this.stateCompat
            when (state) {
                // Only mounted volumes, writable or read-only, are asked for a path; any other
                // state yields null.
                Environment.MEDIA_MOUNTED,
                Environment.MEDIA_MOUNTED_READ_ONLY -> svApi21GetPathMethod.invoke(this) as String

                else -> null
            }
        }
    }

val StorageVolume.mediaStoreVolumeNameCompat: String?
    get() {

        return if (VersionConfig.hasR()) {
            mediaStoreVolumeName
        } else {
            // Below R, the primary volume maps to the primary external volume name and others to
            // their lowercased UUID, Locale.ROOT keeping casing independent of device language; a
            // volume with no UUID yields null.
            when {
                isPrimaryCompat() -> MediaStore.VOLUME_EXTERNAL_PRIMARY
                else -> this.uuidCompat?.lowercase(Locale.ROOT)
            }
        }
    }

// Path lookup by reflection, used below API 30 where getDirectory() is unavailable
private val svApi21GetPathMethod by lazyReflectedMethod(StorageVolume::class, "getPath")


// endregion StorageVolumeExt

// region ContentResolverExt

val Context.contentResolverSafe: ContentResolver
    get() = applicationContext.contentResolver

/**
 * Throws IllegalArgumentException when the resolver returns a null cursor, so callers always get a
 * non-null Cursor; no sort order is passed.
 */
fun ContentResolver.safeQuery(
    uri: Uri,
    projection: Array<String>,
    selector: String? = null,
    args: Array<String>? = null,
): Cursor = query(uri, projection, selector, args, null)
    ?: throw IllegalArgumentException("ContentResolver query failed")

/**
 * use closes the cursor after block returns or throws, so block must not keep the cursor.
 */
fun <R> ContentResolver.useQuery(
    uri: Uri,
    projection: Array<String>,
    selector: String? = null,
    args: Array<String>? = null,
    block: (Cursor) -> R,
): R =
    safeQuery(uri, projection, selector, args).use(block)


// endregion ContentResolverExt

fun Long.toAudioUri(): Uri =
    ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, this)

fun Long.toAlbumCoverUri(): Uri =
    ContentUris.withAppendedId(externalCoversUri, this)

/**
 * Appends the id and then an albumart segment to the audio media Uri, unlike toAlbumCoverUri,
 * which uses the album art base.
 */
fun Long.toSongCoverUri(): Uri {
    val uriBuilder = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        .buildUpon()
        .appendPath(this.toString())
        .appendPath("albumart")
    return uriBuilder.build()
}

/**
 * Only declared methods are searched; the lookup and setting accessible happen the first time the
 * lazy value is read, and a missing method throws then.
 */
fun lazyReflectedMethod(
    clazz: KClass<*>,
    method: String,
    vararg params: KClass<*>,
) =
    lazy {
        clazz.java.getDeclaredMethod(
            method,
            *(params.map { it.java }.toTypedArray()),
        ).apply { isAccessible = true }
    }
