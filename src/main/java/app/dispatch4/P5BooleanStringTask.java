/*
 * Runnable that holds a p5_2 target, a boolean and a string, and when run passes all three to one
 * of two static p5_2 calls chosen by the fixed mode.
 */
package app.dispatch4;

import com.inmobi.media.p5_2;

public final class P5BooleanStringTask implements Runnable {

	// Selects which p5_2 callback is run
	public final int mode;

	public final boolean flag;

	public final String text;

	public final p5_2 target;

	public P5BooleanStringTask(p5_2 target, boolean flag, String text, int mode) {
		this.mode = mode;
		this.target = target;
		this.flag = flag;
		this.text = text;
	}

	@Override
	public final void run() {
		final int mode = this.mode;
		final p5_2 target = this.target;
		final String text = this.text;
		final boolean flag = this.flag;
		switch (mode) {
			case 0:
				p5_2.a(target, flag, text);
				return;
			// Any mode but 0 reaches b.
			default:
				p5_2.b(target, flag, text);
				return;
		}
	}
}
