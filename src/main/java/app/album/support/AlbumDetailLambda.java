package app.album.support;

import com.music.mp3.audio.musicplayer.presentation.album.AlbumDetailFragment;

import kotlin.jvm.functions.Function0;

/**
 * No-argument callback for AlbumDetailFragment. Id 0 runs the adapter-setup lambda, and any other
 * id runs the delete-confirmation lambda.
 */
public final class AlbumDetailLambda implements Function0 {
    public final int actionId;
    public final AlbumDetailFragment fragment;

    public AlbumDetailLambda(AlbumDetailFragment albumDetailFragment, int i) {
        this.actionId = i;
        this.fragment = albumDetailFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.actionId;
        AlbumDetailFragment albumDetailFragment = this.fragment;
        switch (i) {
            case 0:
                return AlbumDetailFragment.setupAdapter$lambda$9(albumDetailFragment);
            default:
                return AlbumDetailFragment.confirmDeleteCurrentSong$lambda$70$lambda$68$lambda$67(albumDetailFragment);
        }
    }
}
