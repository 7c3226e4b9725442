/*
 * Inflates the song-select layout and wraps the view in its generated binding. The object itself
 * is the inflate function that the fragment passes to its base class. When attachToParent is true,
 * the parent must be non-null.
 */
package com.music.mp3.audio.musicplayer.presentation.playlist.songselect

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.music.mp3.audio.musicplayer.R
import binding.FragmentSongSelectBinding

internal object SongSelectBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentSongSelectBinding {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentSongSelectBinding {
        // Inflates without attaching and adds the view by hand afterwards, so the same view is
        // bound whichever way the flag is set.
        val view: View = inflater.inflate(R.layout.fragment_song_select, parent, false)
        if (attachToParent) {
            parent!!.addView(view)
        }
        return FragmentSongSelectBinding.bind(view)
    }
}
