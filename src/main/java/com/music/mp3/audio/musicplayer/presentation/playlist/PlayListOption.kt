/*
 * Pairs a playlist menu entry with a song count and maps the entry to the smart playlist type it
 * opens. It is made Parcelable by hand: writeToParcel stores the entry's enum name and then the
 * count, and CREATOR reads them back in that same order.
 */
package com.music.mp3.audio.musicplayer.presentation.playlist

import android.os.Parcel
import android.os.Parcelable

data class PlayListOption(
    val id: MenuOptionIndex,
    val songs: Int
) : Parcelable {
    /** The smart playlist this option opens. */
    val type: PlaylistType
        get() = when (id) {
            MenuOptionIndex.MY_FAVORITE -> PlaylistType.FAVORITE
            MenuOptionIndex.RECENT_PLAYED -> PlaylistType.RECENT_PLAYED
            MenuOptionIndex.MOST_PLAYED -> PlaylistType.MOST_PLAYED
            MenuOptionIndex.LASTED_ADDED -> PlaylistType.RECENT_ADDED
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id.name)
        dest.writeInt(songs)
    }

    companion object {
        val defaultOption = PlayListOption(MenuOptionIndex.MY_FAVORITE, 0)
        /**
         * Returns the same instance as defaultOption.
         */
        val DEFAULT get() = defaultOption
        val RECENT_ADDED_PLAYLIST = PlayListOption(MenuOptionIndex.LASTED_ADDED, 0)

        @JvmField
        val options = listOf(
            PlayListOption(MenuOptionIndex.MY_FAVORITE, 0),
            PlayListOption(MenuOptionIndex.RECENT_PLAYED, 0),
            PlayListOption(MenuOptionIndex.MOST_PLAYED, 0),
            PlayListOption(MenuOptionIndex.LASTED_ADDED, 0)
        )

        @JvmField
        val CREATOR: Parcelable.Creator<PlayListOption> = object : Parcelable.Creator<PlayListOption> {
            override fun createFromParcel(parcel: Parcel): PlayListOption =
                PlayListOption(MenuOptionIndex.valueOf(parcel.readString()!!), parcel.readInt())

            override fun newArray(size: Int): Array<PlayListOption?> = arrayOfNulls(size)
        }
    }
}
