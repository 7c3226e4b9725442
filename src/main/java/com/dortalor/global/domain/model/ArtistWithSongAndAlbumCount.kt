/*
 * Artist with an optional URI and its song and album counts, parceled by hand. The fields are
 * written and read in the same order: name, URI, song count, album count. A mismatch would shift
 * each later read, so the two ints would swap or misread.
 */
package com.dortalor.global.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ArtistWithSongAndAlbumCount(
    val name: String,
    val artistUri: String?,
    val songCount: Int,
    val albumCount: Int,
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArtistWithSongAndAlbumCount> =
            object : Parcelable.Creator<ArtistWithSongAndAlbumCount> {
                override fun createFromParcel(parcel: Parcel): ArtistWithSongAndAlbumCount =
                    ArtistWithSongAndAlbumCount(
                        name = parcel.readString() ?: "",
                        artistUri = parcel.readString(),
                        songCount = parcel.readInt(),
                        albumCount = parcel.readInt()
                    )

                override fun newArray(size: Int): Array<ArtistWithSongAndAlbumCount?> = arrayOfNulls(size)
            }

        /**
         * Placeholder value with a blank name, no URI and both counts zero.
         */
        val EMPTY = ArtistWithSongAndAlbumCount("", null, 0, 0)
    }
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(artistUri)
        parcel.writeInt(songCount)
        parcel.writeInt(albumCount)
    }
}
