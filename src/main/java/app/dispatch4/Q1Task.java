/*
 * Runnable that calls one of five static q1_2 methods on a stored target when run, selected by the
 * mode fixed at construction.
 */
package app.dispatch4;

import com.inmobi.media.q1_2;

public final class Q1Task implements Runnable {

	// Selects which q1_2 callback is run
	public final int mode;

	public final q1_2 target;

	public Q1Task(q1_2 target, int mode) {
		this.mode = mode;
		this.target = target;
	}

	@Override
	public final void run() {
		final int mode = this.mode;
		final q1_2 target = this.target;
		// Mapping: 0 to c, 1 to e, 2 to d, 3 to f, and every other mode to g.
		switch (mode) {
			case 0:
				q1_2.c(target);
				return;
			case 1:
				q1_2.e(target);
				return;
			case 2:
				q1_2.d(target);
				return;
			case 3:
				q1_2.f(target);
				return;
			default:
				q1_2.g(target);
				return;
		}
	}
}
