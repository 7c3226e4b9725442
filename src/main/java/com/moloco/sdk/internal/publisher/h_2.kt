package com.moloco.sdk.internal.publisher

import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import com.dortalor.global.domain.model.Song

/**
 * The song sheets' share helper (the app's own code, kept under the name its callers use): an
 * ACTION_SEND intent carrying the song's MediaStore audio uri.
 */
object h_2 {
    @JvmStatic
    fun q(context: Context, song: Song?): Intent =
        Intent(Intent.ACTION_SEND).apply {
            type = song?.mimeType ?: "audio/*"
            song?.let { z(context, it.path) }?.let { putExtra(Intent.EXTRA_STREAM, it) }
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

    /** The MediaStore audio row of the file at [path], or null when the store does not hold it. */
    @JvmStatic
    fun z(context: Context, path: String): Uri? {
        val collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        context.contentResolver.query(
            collection,
            arrayOf(MediaStore.Audio.Media._ID),
            "${MediaStore.Audio.Media.DATA} = ?",
            arrayOf(path),
            null
        )?.use { cursor ->
            if (cursor.moveToFirst()) return ContentUris.withAppendedId(collection, cursor.getLong(0))
        }
        return null
    }
}
