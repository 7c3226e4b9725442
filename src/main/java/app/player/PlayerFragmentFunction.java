/*
 * Zero-argument function that runs one of two PlayerFragment static helpers chosen by kind: 0
 * returns createAdsViewBanner's result, and any other kind calls onBannerAdLoading.
 */
package app.player;

import kotlin.Unit;

import com.music.mp3.audio.musicplayer.presentation.player.PlayerFragment;

import kotlin.jvm.functions.Function0;

public final class PlayerFragmentFunction implements Function0 {

    public final int kind;
    public final PlayerFragment fragment;


    public PlayerFragmentFunction(PlayerFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PlayerFragment.createAdsViewBanner(this.fragment);
            default:
                PlayerFragment.onBannerAdLoading(this.fragment);
                // Returning Unit gives the non-zero branch a value, so invoke always returns
                // something.
                return Unit.INSTANCE;
        }
    }


}
