/*
 * Album with name, artist and optional art URI, parceled by hand, so writeToParcel and CREATOR
 * must keep the same field order: name, artist, URI.
 */
package com.dortalor.global.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Album(
    val name: String,
    val albumArtist: String,
    val albumArtUri: String?
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Album> = object : Parcelable.Creator<Album> {
            // A null string read from the parcel becomes empty for the two non-null fields, while
            // a null art URI stays null.
            override fun createFromParcel(parcel: Parcel): Album = Album(
                name = parcel.readString() ?: "",
                albumArtist = parcel.readString() ?: "",
                albumArtUri = parcel.readString()
            )

            override fun newArray(size: Int): Array<Album?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(albumArtist)
        parcel.writeString(albumArtUri)
    }
}
