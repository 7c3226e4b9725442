package app.playlist;

import com.dortalor.global.domain.model.PlaylistWithSongCount;

import com.music.mp3.audio.musicplayer.base.BaseFragment;

/**
 * Only stores its three constructor values and defines no methods of its own.
 */
public final class PlaylistItemFactory implements AdCallback {

    public final int header;

    public final BaseFragment fragment;
    public final PlaylistWithSongCount body;

    public PlaylistItemFactory(BaseFragment fragment, PlaylistWithSongCount body, int header) {
        this.header = header;
        this.fragment = fragment;

        this.body = body;
    }
}
