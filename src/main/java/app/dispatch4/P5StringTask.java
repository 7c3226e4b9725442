/*
 * Runnable that passes a stored string with its p5_2 target to one of three static p5_2 calls when
 * run, chosen by the fixed mode.
 */
package app.dispatch4;

import com.inmobi.media.p5_2;

public final class P5StringTask implements Runnable {

	// Selects which p5_2 callback is run
	public final int mode;

	public final p5_2 target;

	public final String text;

	public P5StringTask(p5_2 target, String text, int mode) {
		this.mode = mode;
		this.target = target;
		this.text = text;
	}

	@Override
	public final void run() {
		final int mode = this.mode;
		final String text = this.text;
		final p5_2 target = this.target;
		// Mode 0 maps to b and mode 1 to a, and anything else goes to c.
		switch (mode) {
			case 0:
				p5_2.b(target, text);
				return;
			case 1:
				p5_2.a(target, text);
				return;
			default:
				p5_2.c(target, text);
				return;
		}
	}
}
