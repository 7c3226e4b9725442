/*
 * Zero-argument Kotlin function bound to a PlayListOptionDetailFragment: mode 0 runs
 * confirmDeleteSongs and returns Unit, and any other mode returns the result of createSongAdapter.
 */
package app.playlist2;

import com.music.mp3.audio.musicplayer.presentation.playlist.detail.PlayListOptionDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlayListOptionDetailFunction implements Function0 {

	// Selects which fragment callback is invoked
	public final int mode;

	public final PlayListOptionDetailFragment target;

	public PlayListOptionDetailFunction(PlayListOptionDetailFragment target, int mode) {
		this.mode = mode;
		this.target = target;
	}

	@Override
	public final Object invoke() {
		final int mode = this.mode;
		final PlayListOptionDetailFragment target = this.target;
		switch (mode) {
			case 0:
				target.confirmDeleteSongs();
				return Unit.INSTANCE;
			// For example, mode 1 and mode -1 both build the adapter.
			default:
				return target.createSongAdapter();
		}
	}

}
