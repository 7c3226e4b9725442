/*
 * Folder with a song count and a FolderType, where the type travels through the parcel as its enum
 * constant name. The write and read order is name, count, then type.
 */
package com.dortalor.global.domain.model

import android.os.Parcel
import android.os.Parcelable

data class FolderWithSongCount(
    val name: String,
    val count: Int,
    val folderType: FolderType,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FolderWithSongCount> = object : Parcelable.Creator<FolderWithSongCount> {
            override fun createFromParcel(parcel: Parcel): FolderWithSongCount = FolderWithSongCount(
                name = parcel.readString() ?: "",
                count = parcel.readInt(),
                folderType = FolderType.valueOf(parcel.readString() ?: FolderType.NORMAL_FOLDER.name)
            )

            override fun newArray(size: Int): Array<FolderWithSongCount?> = arrayOfNulls(size)
        }

        /**
         * Placeholder value with a blank name, zero songs and the normal folder type.
         */
        val EMPTY = FolderWithSongCount("", 0, FolderType.NORMAL_FOLDER)
    }
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(count)
        parcel.writeString(folderType.name)
    }
}
