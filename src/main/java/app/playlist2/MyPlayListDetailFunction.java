/*
 * Zero-argument Kotlin function bound to a MyPlayListDetailFragment: mode 0 returns the adapter
 * from createSongAdapter, and any other mode runs onDeleteSongFromDevice and returns Unit.
 */
package app.playlist2;

import com.music.mp3.audio.musicplayer.presentation.playlist.detail.MyPlayListDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MyPlayListDetailFunction implements Function0 {

	// Selects which fragment callback is invoked
	public final int mode;

	public final MyPlayListDetailFragment target;

	public MyPlayListDetailFunction(MyPlayListDetailFragment target, int mode) {
		this.mode = mode;
		this.target = target;
	}

	@Override
	public final Object invoke() {
		final int mode = this.mode;
		final MyPlayListDetailFragment target = this.target;
		switch (mode) {
			case 0:
				return target.createSongAdapter();
			// Unit is returned because Function0 must produce a value even when the call only has
			// side effects.
			default:
				target.onDeleteSongFromDevice();
				return Unit.INSTANCE;
		}
	}

}
