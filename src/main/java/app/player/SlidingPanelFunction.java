/*
 * Zero-argument function that calls one of two SlidingPanelMusicFragment static helpers chosen by
 * kind: 0 returns createAdsViewBanner's result, and any other kind returns onBannerAdLoading's own
 * result.
 */
package app.player;

import com.music.mp3.audio.musicplayer.presentation.player.SlidingPanelMusicFragment;

import kotlin.jvm.functions.Function0;

public final class SlidingPanelFunction implements Function0 {


    public final int kind;
    public final SlidingPanelMusicFragment fragment;

    /**
     * Arguments are fragment first, then kind, the reverse of the field order.
     */
    public SlidingPanelFunction(SlidingPanelMusicFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SlidingPanelMusicFragment.createAdsViewBanner(this.fragment);
            default:
                return SlidingPanelMusicFragment.onBannerAdLoading(this.fragment);
        }
    }

}
