/*
 * Touch listener that routes each view and MotionEvent to one of four static m3_2 calls on a
 * stored target. It returns that call's boolean unchanged, which tells Android whether the touch
 * was consumed.
 */
package app.dispatch4;

import android.view.View;

import com.inmobi.media.m3_2;

public final class MotionTouchListener implements android.view.View.OnTouchListener {

	// Selects which m3_2 touch handler is used
	public final int mode;

	public final m3_2 target;

	public MotionTouchListener(m3_2 target, int mode) {
		this.mode = mode;
		this.target = target;
	}

	@Override
	public final boolean onTouch(View view, android.view.MotionEvent event) {
		final int mode = this.mode;
		final android.view.MotionEvent event2 = event;
		final android.view.View view2 = view;
		final m3_2 target = this.target;
		switch (mode) {
			case 0:
				return m3_2.a(target, view2, event2);
			case 1:
				return m3_2.d(target, view2, event2);
			case 2:
				return m3_2.c(target, view2, event2);
			// Every mode other than 0, 1 and 2 reaches b.
			default:
				return m3_2.b(target, view2, event2);
		}
	}
}
