/*
 * Packages a k5_2 target and an AdMetaInfo so that one of two static k5_2 calls runs later, chosen
 * once by the mode given at construction.
 */
package app.dispatch4;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.k5_2;

public final class AdMetaInfoTask implements Runnable {

	// Selects which k5_2 callback is run
	public final int mode;

	public final AdMetaInfo meta;

	public final k5_2 target;

	public AdMetaInfoTask(k5_2 target, AdMetaInfo meta, int mode) {
		this.mode = mode;
		this.target = target;
		this.meta = meta;
	}

	@Override
	public final void run() {
		final int mode = this.mode;
		final AdMetaInfo meta = this.meta;
		final k5_2 target = this.target;
		switch (mode) {
			case 0:
				k5_2.A(target, meta);
				return;
			// Any mode other than 0, negative ones included, goes to B.
			default:
				k5_2.B(target, meta);
				return;
		}
	}
}
