/*
 * Dialog click listener that hands the geolocation permission callback, its string, the dialog and
 * the clicked button index to one of two static R9 calls, chosen by the mode fixed at
 * construction.
 */
package app.dispatch4;

import android.content.DialogInterface;

import com.inmobi.media.R9;

public final class GeolocationClickListener implements android.content.DialogInterface.OnClickListener {

	// Selects which R9 dialog handler is used
	public final int mode;

	public final java.lang.String text;

	public final android.webkit.GeolocationPermissions.Callback target;

	public GeolocationClickListener(android.webkit.GeolocationPermissions.Callback target, java.lang.String text, int mode) {
		this.mode = mode;
		this.target = target;
		this.text = text;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		final int mode = this.mode;
		final android.content.DialogInterface dialog2 = dialog;
		final int which2 = which;
		final java.lang.String text = this.text;
		final android.webkit.GeolocationPermissions.Callback target = this.target;
		switch (mode) {
			case 0:
				R9.a(target, text, dialog2, which2);
				return;
			// Every mode except 0 reaches R9.b, with the arguments in the same order as the first
			// branch.
			default:
				R9.b(target, text, dialog2, which2);
				return;
		}
	}
}
