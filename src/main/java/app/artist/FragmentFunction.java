/*
 * Produces a value for one of several fragments or sheets by calling that class's static factory
 * on the stored target. The index picks both the factory and the cast applied to the target, so
 * the two must match when an instance is created; a target of the wrong type throws
 * ClassCastException only when invoke runs. Nothing is cached here, and each invoke calls the
 * factory again.
 */
package app.artist;

import com.music.mp3.audio.musicplayer.presentation.artist.AddToPlaylistArtistBottomSheet;
import com.music.mp3.audio.musicplayer.presentation.artist.ArtistFragment;
import com.music.mp3.audio.musicplayer.presentation.equalizer.EqualizerFragment;
import com.music.mp3.audio.musicplayer.presentation.folder.FolderFragment;
import com.music.mp3.audio.musicplayer.presentation.folder.hidden.BrileVelFragment;
import com.music.mp3.audio.musicplayer.presentation.folder.internalstorage.FolderInternalStorageFragment;
import com.music.mp3.audio.musicplayer.presentation.home.HomeFragment;
import com.music.mp3.audio.musicplayer.presentation.language.LanguageFragment;
import com.music.mp3.audio.musicplayer.presentation.lyric.LyricFragment;
import com.music.mp3.audio.musicplayer.presentation.playlist.songselect.SongSelectFragment;
import com.music.mp3.audio.musicplayer.presentation.songs.songoption.AddToPlaylistBottomSheet;
import com.music.mp3.audio.musicplayer.presentation.splash.SplashFragment;
import com.ogury.ad.internal.j2_2;
import com.ogury.ad.internal.s6_2;

import kotlin.jvm.functions.Function0;

/**
 * Calls a static helper of the target, chosen by index, and returns its result.
 */
public final class FragmentFunction implements Function0<Object> {
    /**
     * Fixed at construction; it selects the branch in invoke.
     */
    public final int index;
    /**
     * Held as Object and cast in invoke to the type that the chosen index requires.
     */
    public final Object target;
    public FragmentFunction(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public Object invoke() {
        // Example: new FragmentFunction(fragment, 1) needs an ArtistFragment and returns
        // ArtistFragment.createArtistCountAdapter(fragment).
        switch (index) {
            case 0:
                return AddToPlaylistArtistBottomSheet.createLazyValue((AddToPlaylistArtistBottomSheet) target);
            case 1:
                return ArtistFragment.createArtistCountAdapter((ArtistFragment) target);
            case 2:
                return EqualizerFragment.createTabSelectedListener((EqualizerFragment) target);
            case 3:
                return FolderFragment.createLazyValue((FolderFragment) target);
            case 4:
                return BrileVelFragment.createAdapter((BrileVelFragment) target);
            case 5:
                return FolderInternalStorageFragment.createLazyValue((FolderInternalStorageFragment) target);
            case 6:
                return HomeFragment.createTabSelectedListener((HomeFragment) target);
            case 7:
                return LanguageFragment.createLazyValue((LanguageFragment) target);
            case 8:
                return LyricFragment.createLazyValue((LyricFragment) target);
            case 9:
                return SongSelectFragment.createSongSelectAdapter((SongSelectFragment) target);
            case 10:
                return AddToPlaylistBottomSheet.createLazyValue((AddToPlaylistBottomSheet) target);
            case 11:
                return SplashFragment.createLazyValue((SplashFragment) target);
            // Index 12 casts the target to j2_2; 13, higher and negative indices fall to the
            // default and cast it to s6_2.
            case 12:
                return j2_2.a((j2_2) target);
            default:
                return s6_2.a((s6_2) target);
        }
    }
}
