/*
 * One listener object serving two callbacks of a MyPlayListDetailFragment: menu clicks go to
 * onPlaylistMenuItemClick, whose boolean is returned as is, and activity results go to
 * onDeleteResult.
 */
package app.playlist2;

import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.n2_2;

import com.music.mp3.audio.musicplayer.presentation.playlist.detail.MyPlayListDetailFragment;

public final class MyPlayListDetailListener implements results.MenuResultCallback, n2_2 {

	public final MyPlayListDetailFragment fragment;
	public MyPlayListDetailListener(MyPlayListDetailFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		return MyPlayListDetailFragment.onPlaylistMenuItemClick(fragment, item);
	}
	@Override
	public final void onActivityResult(Object result) {
		// The cast assumes results arrive as ActivityResult; any other type throws
		// ClassCastException.
		MyPlayListDetailFragment.onDeleteResult(fragment, (ActivityResult) result);
	}
}
