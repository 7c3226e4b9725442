/*
 * Pre-draw listener serving two target types: mode decides whether the untyped target is cast to
 * S2 or to t_2, and that call's boolean result goes back to the view tree.
 */
package app.dispatch4;

import com.inmobi.media.S2;
import com.vungle.ads.internal.t_2;

public final class PreDrawListener implements android.view.ViewTreeObserver.OnPreDrawListener {

	// 0: target is an S2, otherwise a t_2
	public final int mode;

	/**
	 * Its type must match mode, or the cast in onPreDraw throws ClassCastException.
	 */
	public final Object target;

	public PreDrawListener(Object target, int mode) {
		this.mode = mode;
		this.target = target;
	}

	@Override
	public final boolean onPreDraw() {
		final int mode = this.mode;
		final Object target = this.target;
		switch (mode) {
			case 0:
				return S2.a((S2) target);
			default:
				return t_2.a((t_2) target);
		}
	}

}
