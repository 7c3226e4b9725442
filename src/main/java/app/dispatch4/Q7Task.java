/*
 * Runnable that runs one of three static Q7 calls on a stored target: mode 0 calls C, mode 1 calls
 * x, and any other mode calls A.
 */
package app.dispatch4;

import com.inmobi.media.Q7;

public final class Q7Task implements Runnable {

	// Selects which Q7 callback is run
	public final int mode;

	public final Q7 target;

	public Q7Task(Q7 target, int mode) {
		this.mode = mode;
		this.target = target;
	}

	@Override
	public final void run() {
		final int mode = this.mode;
		final Q7 target = this.target;
		switch (mode) {
			case 0:
				Q7.C(target);
				return;
			case 1:
				Q7.x(target);
				return;
			default:
				Q7.A(target);
				return;
		}
	}
}
