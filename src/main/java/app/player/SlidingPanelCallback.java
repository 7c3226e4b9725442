/*
 * PanelListener that keeps one SlidingPanelMusicFragment, set once in the constructor, and
 * declares no methods of its own.
 */
package app.player;

import app.fragment.inject.PanelListener;

import com.music.mp3.audio.musicplayer.presentation.player.SlidingPanelMusicFragment;

public final class SlidingPanelCallback implements PanelListener {

    public final SlidingPanelMusicFragment fragment;


    public SlidingPanelCallback(SlidingPanelMusicFragment fragment) {
        this.fragment = fragment;
    }

}
