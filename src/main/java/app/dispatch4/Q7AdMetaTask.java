/*
 * Runnable that hands a stored Q7 target and AdMetaInfo to one of two static Q7 calls when run.
 */
package app.dispatch4;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.Q7;

public final class Q7AdMetaTask implements Runnable {

	// Selects which Q7 callback is run
	public final int mode;

	public final AdMetaInfo meta;

	public final Q7 target;

	public Q7AdMetaTask(Q7 target, AdMetaInfo meta, int mode) {
		this.mode = mode;
		this.target = target;
		this.meta = meta;
	}

	@Override
	public final void run() {
		final int mode = this.mode;
		final AdMetaInfo meta = this.meta;
		final Q7 target = this.target;
		// Mode 0 calls B, and every other mode calls z.
		switch (mode) {
			case 0:
				Q7.B(target, meta);
				return;
			default:
				Q7.z(target, meta);
				return;
		}
	}
}
