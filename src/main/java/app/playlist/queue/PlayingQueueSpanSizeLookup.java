package app.playlist.queue;

import androidx.recyclerview.widget.h0_2;

import com.music.mp3.audio.musicplayer.presentation.playlist.queue.PlayingQueueFragment;

/**
 * Header view type 0 and a span count of 3 are fixed at construction and never change.
 */
public final class PlayingQueueSpanSizeLookup extends h0_2 {

    public final PlayingQueueFragment fragment;
    public final int headerViewType;

    public final int spanCount;

    public PlayingQueueSpanSizeLookup(PlayingQueueFragment fragment) {
        this.fragment = fragment;
        a = -1;
        headerViewType = 0;
        spanCount = 3;
    }
}
