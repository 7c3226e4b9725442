/*
 * Forwards app bar scroll-offset changes to one of four fragment-specific handlers, chosen by the
 * id given at construction. The stored binding is cast to the type that handler expects, so the id
 * and binding passed together must match. Id 0 needs an album detail binding, 1 an artist detail
 * binding, 2 a my-playlist detail binding, and any other id a playlist option detail binding.
 */
package app.album.support;

import com.google.android.material.appbar.AppBarLayout;
import com.music.mp3.audio.musicplayer.presentation.album.AlbumDetailFragment;
import com.music.mp3.audio.musicplayer.presentation.artist.detail.ArtistDetailFragment;
import com.music.mp3.audio.musicplayer.presentation.playlist.detail.MyPlayListDetailFragment;
import com.music.mp3.audio.musicplayer.presentation.playlist.detail.PlayListOptionDetailFragment;

import com.music.mp3.audio.musicplayer.databinding.FragmentAlbumDetailBinding;
import binding.FragmentArtistDetailBinding;
import com.music.mp3.audio.musicplayer.databinding.FragmentMyPlaylistDetailBinding;
import binding.FragmentPlaylistOptionDetailBinding;
import androidx.viewbinding.ViewBinding;

public final class AlbumOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final int actionId;
    public final ViewBinding binding;

    public AlbumOffsetListener(ViewBinding viewBinding, int i) {
        this.actionId = i;
        this.binding = viewBinding;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        int i2 = this.actionId;
        ViewBinding viewBinding = this.binding;
        // A binding of the wrong type for the id is not caught at construction. It throws
        // ClassCastException only when the first offset change arrives, and then on every later
        // change.
        switch (i2) {
            case 0:
                AlbumDetailFragment.onViewCreated$lambda$46$lambda$32$lambda$29((FragmentAlbumDetailBinding) viewBinding, appBarLayout, i);
                return;
            case 1:
                ArtistDetailFragment.bind$lambda$3$lambda$1((FragmentArtistDetailBinding) viewBinding, appBarLayout, i);
                return;
            case 2:
                MyPlayListDetailFragment.setupActionButtons$lambda$37$lambda$33((FragmentMyPlaylistDetailBinding) viewBinding, appBarLayout, i);
                return;
            default:
                PlayListOptionDetailFragment.setupActionButtons$lambda$32$lambda$28((FragmentPlaylistOptionDetailBinding) viewBinding, appBarLayout, i);
                return;
        }
    }
}
