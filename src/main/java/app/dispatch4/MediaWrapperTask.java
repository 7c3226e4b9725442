/*
 * Runnable that defers one of three static calls on a stored w0_2 target: modes 0 and 1 go through
 * p0_2, and every other mode goes through w0_2 itself.
 */
package app.dispatch4;

import com.inmobi.media.p0_2;
import com.inmobi.media.w0_2;

public final class MediaWrapperTask implements Runnable {

	// Selects which callback is run for the target
	public final int mode;

	public final w0_2 target;

	public MediaWrapperTask(w0_2 target, int mode) {
		this.mode = mode;
		this.target = target;
	}

	@Override
	public final void run() {
		final int mode = this.mode;
		final w0_2 target = this.target;
		switch (mode) {
			case 0:
				p0_2.a(target);
				return;
			case 1:
				p0_2.b(target);
				return;
			default:
				w0_2.d(target);
				return;
		}
	}
}
