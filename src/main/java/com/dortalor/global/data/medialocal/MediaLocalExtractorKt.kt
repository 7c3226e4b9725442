/*
 * Holds shared MediaStore query settings: the columns read for each audio row, the type list used
 * as the default scan filter, and a duration formatter.
 */
package com.dortalor.global.data.medialocal

import android.provider.MediaStore

/**
 * From Android Q the bucket display name is the path column; earlier versions use the DATA file
 * path.
 */
internal val pathColumn = if (VersionConfig.isQ) MediaStore.Audio.Media.BUCKET_DISPLAY_NAME else MediaStore.Audio.Media.DATA

// Authorized list mine types
private val authorizedListMineTypes = listOf(
    "audio/mpeg",
    "audio/mp3",

    "audio/wav",
    "audio/ogg",
    "audio/flac",
    "audio/aac",
    "audio/opus",

    "audio/x-ms-wma",
    "audio/3gpp",
    "audio/x-m4a",
    "audio/x-xmf",
    "audio/x-ms-asf",
    "audio/x-wav"
)

/**
 * Ends with pathColumn, so below Q DATA appears twice in the array.
 */
internal val projection =
    arrayOf(
        // Audio Stuff
        MediaStore.Audio.Media._ID,
        MediaStore.Audio.Media.TITLE,
        MediaStore.Audio.Media.ALBUM_ID,
        MediaStore.Audio.Media.ARTIST,
        MediaStore.Audio.Media.DATA,
        MediaStore.Audio.Media.ALBUM,
        MediaStore.Audio.Media.SIZE,
        MediaStore.Audio.Media.DATE_ADDED,
        MediaStore.Audio.Media.DATE_MODIFIED,
        pathColumn
    )

private const val UNKNOWN="Unknown"

fun getAuthorizedListMineTypes(): List<String> {
    return authorizedListMineTypes
}

// Formats a duration in milliseconds as mm:ss
internal fun Long.toMS():String{
    val seconds = this / 1000 % 60
    val minutes = this/ 1000 / 60
    // For 125000 ms, seconds is 5 and minutes 2, giving 02:05; minutes are not capped at 59, so
    // 3600000 ms gives 60:00.
    return "${if(minutes<10)"0" else ""}${minutes}:${if(seconds<10)"0" else ""}${seconds}"
}
