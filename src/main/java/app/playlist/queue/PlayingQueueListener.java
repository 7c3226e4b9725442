/*
 * Forwards an activity result and menu item clicks to static handlers on the held fragment. The
 * result is cast to ActivityResult, so any other type throws ClassCastException.
 */
package app.playlist.queue;

import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.n2_2;

import com.music.mp3.audio.musicplayer.presentation.playlist.queue.PlayingQueueFragment;

import result.MenuResultCallback;

public final class PlayingQueueListener implements MenuResultCallback, n2_2 {

    public final PlayingQueueFragment fragment;

    public PlayingQueueListener(PlayingQueueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Object result) {
        PlayingQueueFragment.handleActivityResult(fragment, (ActivityResult) result);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Returns the handler's boolean unchanged, which tells the menu whether the click was
        // consumed.
        return PlayingQueueFragment.handleMenuItemClick(fragment, menuItem);
    }
}
