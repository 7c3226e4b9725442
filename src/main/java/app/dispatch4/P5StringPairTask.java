/*
 * Runnable that keeps a p5_2 target and two strings, and when run hands them over, first then
 * second, to one of five static p5_2 calls selected by mode.
 */
package app.dispatch4;

import com.inmobi.media.p5_2;

public final class P5StringPairTask implements Runnable {

	// Selects which p5_2 callback is run
	public final int mode;

	public final String first;

	public final String second;

	public final p5_2 target;

	public P5StringPairTask(p5_2 target, String first, String second, int mode) {
		this.mode = mode;
		this.target = target;
		this.first = first;
		this.second = second;
	}

	@Override
	public final void run() {
		final int mode = this.mode;
		final p5_2 target = this.target;
		final java.lang.String second = this.second;
		final java.lang.String first = this.first;
		// Case numbers don't follow the method letters: 0 maps to d, 1 to b, 2 to c, 3 to a, and
		// any other mode to e.
		switch (mode) {
			case 0:
				p5_2.d(target, first, second);
				return;
			case 1:
				p5_2.b(target, first, second);
				return;
			case 2:
				p5_2.c(target, first, second);
				return;
			case 3:
				p5_2.a(target, first, second);
				return;
			default:
				p5_2.e(target, first, second);
				return;
		}
	}
}
