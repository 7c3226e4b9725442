package app.home;

import android.view.View;

import com.music.mp3.audio.musicplayer.presentation.home.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// The mode selects which of the two view callbacks is run.
public final class HomeViewAction implements Function1 {
    public final int mode;
    public final HomeFragment homeFragment;

    public HomeViewAction(HomeFragment homeFragment, int mode) {
        this.mode = mode;
        this.homeFragment = homeFragment;
    }

    @Override
    public final Object invoke(Object it) {
        switch (mode) {
            case 0:
                // The search icon's click
                homeFragment.navigationToSongSearch();
                return Unit.INSTANCE;
            default:
                // The settings icon's click
                homeFragment.navigationToSetting();
                return Unit.INSTANCE;
        }
    }
}
