/*
 * Playlist summary with id, name, creation time, optional art, song count and a selection flag,
 * parceled by hand in that field order. The count defaults to 0 and isSelected defaults to false.
 */
package com.dortalor.global.domain.model

import android.os.Parcel
import android.os.Parcelable

data class PlaylistWithSongCount(
    val playlistId: Long,
    val playlistName: String,
    val createdAt: Long,
    val artUri: String?,
    val count: Int = 0,
    val isSelected: Boolean = false
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlaylistWithSongCount> = object : Parcelable.Creator<PlaylistWithSongCount> {
            override fun createFromParcel(parcel: Parcel): PlaylistWithSongCount = PlaylistWithSongCount(
                playlistId = parcel.readLong(),
                playlistName = parcel.readString() ?: "",
                createdAt = parcel.readLong(),
                artUri = parcel.readString(),
                count = parcel.readInt(),
                isSelected = parcel.readInt() == 1
            )

            override fun newArray(size: Int): Array<PlaylistWithSongCount?> = arrayOfNulls(size)
        }

        /**
         * Placeholder value with id -1, an empty name, creation time 0 and no art, plus the
         * defaults of zero songs and not selected.
         */
        val EMPTY = PlaylistWithSongCount(-1L, "", 0L, null)

        /**
         * Returns a copy that keeps every field of the given playlist and replaces only
         * isSelected; the argument itself is unchanged.
         */
        fun withSelection(playlistWithSongCount: PlaylistWithSongCount, isSelected: Boolean): PlaylistWithSongCount{
            return with(playlistWithSongCount){
                copy(playlistId, playlistName, createdAt, artUri, count, isSelected)
            }
        }
    }
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(playlistId)
        parcel.writeString(playlistName)
        parcel.writeLong(createdAt)
        parcel.writeString(artUri)
        parcel.writeInt(count)
        parcel.writeInt(if (isSelected) 1 else 0)
    }
}
