/*
 * Lazy supplier that returns one of three state values from the scan fragment, picked by an index
 * fixed at construction. Index 0 gives the first and 1 the second; any other index, negatives
 * included, gives the third.
 */
package app.scanmusic;

import com.music.mp3.audio.musicplayer.presentation.scanmusic.ScanMusicFragment;

import kotlin.jvm.functions.Function0;

public final class ScanMusicSupplier implements Function0 {
    public final int index;
    public final ScanMusicFragment scanMusicSplashFragment;

    public ScanMusicSupplier(ScanMusicFragment scanMusicFragment, int index) {
        this.index = index;
        this.scanMusicSplashFragment = scanMusicFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int index = this.index;
        ScanMusicFragment scanMusicFragment = this.scanMusicSplashFragment;
        switch (index) {
            case 0:
                return ScanMusicFragment.firstState(scanMusicFragment);
            case 1:
                return ScanMusicFragment.secondState(scanMusicFragment);
            default:
                return ScanMusicFragment.thirdState(scanMusicFragment);
        }
    }
}
