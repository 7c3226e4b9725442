/*
 * Forwards two callbacks to static methods of a single SlidingPanelMusicFragment. Activity results
 * are cast to ActivityResult and passed to handleActivityResult, and TabLayoutMediator tab setup
 * requests go to configureTab with the tab and its position.
 */
package app.player;

import androidx.activity.result.ActivityResult;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.music.mp3.audio.musicplayer.presentation.player.SlidingPanelMusicFragment;

public final class SlidingPanelTabHandler implements h.a_2, TabLayoutMediator.TabConfigurationStrategy {

    public final SlidingPanelMusicFragment fragment;

    public SlidingPanelTabHandler(SlidingPanelMusicFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A result that is not an ActivityResult throws ClassCastException here.
     */
    @Override
    public final void onActivityResult(Object result) {
        SlidingPanelMusicFragment.handleActivityResult(this.fragment, (ActivityResult) result);
    }


    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        SlidingPanelMusicFragment.configureTab(this.fragment, tab, position);
    }
}
