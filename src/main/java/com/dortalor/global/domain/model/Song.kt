/*
 * Defines the song value that is passed between screens and parcelled by hand. writeToParcel
 * writes every field in declaration order, and CREATOR reads them back in that same order, so the
 * two lists must change together. The derived properties read the location and the millisecond
 * addedDate. isEmpty tests only the location.
 */
package com.dortalor.global.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * A song of the library: the song_table row (see SongMapper for the renamed columns) plus the
 * lyric and the list flags the screens set on a copy (isPlaying, isCurrent, isSelected,
 * queueOrder), which are never stored.
 */
data class Song(
    val location: String,
    val title: String,
    val album: String = "Unknown",
    val size: String = "",
    val addedDate: String = "",
    val modifiedDate: String = "",
    val artist: String = "Unknown",
    val albumArtist: String = "Unknown",
    val composer: String = "Unknown",
    val genre: String = "Unknown",
    val lyricist: String = "Unknown",
    val folder: String = "",
    val year: Int = 0,
    val comment: String? = null,
    val duration: Long = 0L,
    val formattedDuration: String = "",
    val bitrate: Float = 0f,
    val sampleRate: Float = 0f,
    val bitDepth: Int = 0,
    val mimeType: String? = null,
    val isFavourite: Boolean = false,
    val artUri: String? = null,
    val playCount: Int = 0,
    val lastPlayed: Date? = null,
    val lyric: String? = null,
    val isPlaying: Boolean = false,
    val isCurrent: Boolean = false,
    val isSelected: Boolean = false,
    val queueOrder: Int = 0,
) : Parcelable {

    /** The location is the song's key everywhere: the table's primary key and the media id. */
    val id: String get() = location

    /** The file path, which is the location. */
    val path: String get() = location

    /** The date the song was added: addedDate holds it in milliseconds (the scan fills it so). */
    val dateAdded: Date? get() = addedDate.toLongOrNull()?.let { Date(it) }

    /**
     * Only the location counts, so a song with a title but an empty location is empty, as EMPTY
     * is.
     */
    fun isEmpty(): Boolean = location.isEmpty()

    companion object {
        @JvmField
        val EMPTY = Song(location = "", title = "")

        // Booleans travel as 1 or 0 and lastPlayed as its milliseconds, with -1 meaning null;
        // reads must match writes one for one, since a Parcel has no field names.
        @JvmField
        val CREATOR: Parcelable.Creator<Song> = object : Parcelable.Creator<Song> {
            // Read back in the order writeToParcel writes.
            override fun createFromParcel(parcel: Parcel): Song = Song(
                location = parcel.readString() ?: "",
                title = parcel.readString() ?: "",
                album = parcel.readString() ?: "",
                size = parcel.readString() ?: "",
                addedDate = parcel.readString() ?: "",
                modifiedDate = parcel.readString() ?: "",
                artist = parcel.readString() ?: "",
                albumArtist = parcel.readString() ?: "",
                composer = parcel.readString() ?: "",
                genre = parcel.readString() ?: "",
                lyricist = parcel.readString() ?: "",
                folder = parcel.readString() ?: "",
                year = parcel.readInt(),
                comment = parcel.readString(),
                duration = parcel.readLong(),
                formattedDuration = parcel.readString() ?: "",
                bitrate = parcel.readFloat(),
                sampleRate = parcel.readFloat(),
                bitDepth = parcel.readInt(),
                mimeType = parcel.readString(),
                isFavourite = parcel.readInt() == 1,
                artUri = parcel.readString(),
                playCount = parcel.readInt(),
                lastPlayed = parcel.readLong().takeIf { it >= 0L }?.let { Date(it) },
                lyric = parcel.readString(),
                isPlaying = parcel.readInt() == 1,
                isCurrent = parcel.readInt() == 1,
                isSelected = parcel.readInt() == 1,
                queueOrder = parcel.readInt()
            )

            // Lets the platform make arrays of songs for Parcel's array reads; its slots start as
            // null.
            override fun newArray(size: Int): Array<Song?> = arrayOfNulls(size)
        }
    }

    /**
     * 0 means the song holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes all 29 fields in declaration order; writeString also carries null for comment,
     * mimeType, artUri and lyric.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(location)
        parcel.writeString(title)
        parcel.writeString(album)
        parcel.writeString(size)
        parcel.writeString(addedDate)
        parcel.writeString(modifiedDate)
        parcel.writeString(artist)
        parcel.writeString(albumArtist)
        parcel.writeString(composer)
        parcel.writeString(genre)
        parcel.writeString(lyricist)
        parcel.writeString(folder)
        parcel.writeInt(year)
        parcel.writeString(comment)
        parcel.writeLong(duration)
        parcel.writeString(formattedDuration)
        parcel.writeFloat(bitrate)
        parcel.writeFloat(sampleRate)
        parcel.writeInt(bitDepth)
        parcel.writeString(mimeType)
        // Booleans are written as ints, 1 for true and 0 for false; createFromParcel treats any
        // value but 1 as false.
        parcel.writeInt(if (isFavourite) 1 else 0)
        parcel.writeString(artUri)
        parcel.writeInt(playCount)
        // Only times of 0 or more come back as dates: null is written as -1, and any negative
        // time, e.g. -5000, reads back as null.
        parcel.writeLong(lastPlayed?.time ?: -1L)
        parcel.writeString(lyric)
        parcel.writeInt(if (isPlaying) 1 else 0)
        parcel.writeInt(if (isCurrent) 1 else 0)
        parcel.writeInt(if (isSelected) 1 else 0)
        // The last field written must stay the last one read, so a new field has to be appended at
        // the same position in both places.
        parcel.writeInt(queueOrder)
    }
}
