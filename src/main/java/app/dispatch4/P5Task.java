/*
 * Runnable that invokes one of three static p5_2 calls on a stored target: mode 0 calls a, mode 1
 * calls c, and any other mode calls b.
 */
package app.dispatch4;

import com.inmobi.media.p5_2;

public final class P5Task implements Runnable {

	// Selects which p5_2 callback is run
	public final int mode;

	public final p5_2 target;

	public P5Task(p5_2 target, int mode) {
		this.mode = mode;
		this.target = target;
	}

	@Override
	public final void run() {
		final int mode = this.mode;
		final p5_2 target = this.target;
		switch (mode) {
			case 0:
				p5_2.a(target);
				return;
			case 1:
				p5_2.c(target);
				return;
			default:
				p5_2.b(target);
				return;
		}
	}
}
