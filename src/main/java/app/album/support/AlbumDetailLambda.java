/*
 * Puts one of two zero-argument album detail callbacks behind Kotlin's Function0, chosen by the id
 * given at construction.
 */
package app.album.support;

import com.music.mp3.audio.musicplayer.presentation.album.AlbumDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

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
                // Id 0 hands back the value from createAlbumDetailAdapter instead of Unit, so only
                // this branch gives its caller a result.
                return albumDetailFragment.createAlbumDetailAdapter();
            default:
                albumDetailFragment.onDeleteFromDeviceConfirmed();
                return Unit.INSTANCE;
        }
    }
}
