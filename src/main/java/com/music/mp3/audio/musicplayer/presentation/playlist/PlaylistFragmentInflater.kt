/*
 * Inflates fragment_playlist, adds the view to the parent only when attachToParent is true, and
 * binds the result. Passing false to inflate makes it return the layout root itself rather than
 * the parent, which is the view bind expects.
 */
package com.music.mp3.audio.musicplayer.presentation.playlist

import android.view.LayoutInflater
import android.view.ViewGroup
import binding.FragmentPlaylistBinding
import com.music.mp3.audio.musicplayer.R

object PlaylistFragmentInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentPlaylistBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentPlaylistBinding {
        val view = inflater.inflate(R.layout.fragment_playlist, parent, false)
        if (attachToParent) {
            // If attachToParent is true but parent is null, this throws NullPointerException.
            parent!!.addView(view)
        }
        return FragmentPlaylistBinding.bind(view)
    }
}
