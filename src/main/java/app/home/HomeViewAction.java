/*
 * Adapts two static HomeFragment view handlers into a one-argument Kotlin function. A View passed
 * to invoke goes to onViewClick for mode 0 and to onOtherViewClick for any other mode.
 */
package app.home;

import android.view.View;

import com.music.mp3.audio.musicplayer.presentation.home.HomeFragment;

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
                return HomeFragment.onViewClick(homeFragment, (View) it);
            default:
                // The argument must be a View or null; anything else fails the cast.
                return HomeFragment.onOtherViewClick(homeFragment, (View) it);
        }
    }
}
