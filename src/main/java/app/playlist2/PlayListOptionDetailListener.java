/*
 * Adapts a PlayListOptionDetailFragment to two callback interfaces: popup menu clicks go to
 * onPopupMenuItemSelected, with its boolean returned unchanged, and activity results go to
 * onDeleteResult.
 */
package app.playlist2;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.n2_2;

import com.music.mp3.audio.musicplayer.presentation.playlist.detail.PlayListOptionDetailFragment;

public final class PlayListOptionDetailListener implements n2_2, results.MenuResultCallback {

	public final PlayListOptionDetailFragment fragment;

	public PlayListOptionDetailListener(PlayListOptionDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final boolean onMenuItemClick(android.view.MenuItem item) {
		return PlayListOptionDetailFragment.onPopupMenuItemSelected(fragment, item);
	}

	@Override
	public final void onActivityResult(Object result) {
		// The untyped result is cast to ActivityResult, so any other type throws
		// ClassCastException.
		PlayListOptionDetailFragment.onDeleteResult(fragment, (ActivityResult) result);
	}

}
