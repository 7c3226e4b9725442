/*
 * Dialog click listener that passes a stored JsResult, the dialog and the clicked button index to
 * one of three static R9 calls, picked by the mode fixed at construction.
 */
package app.dispatch4;

import android.content.DialogInterface;

import com.inmobi.media.R9;

public final class JsResultClickListener implements android.content.DialogInterface.OnClickListener {

	// Selects which R9 dialog handler is used
	public final int mode;

	public final android.webkit.JsResult target;

	public JsResultClickListener(android.webkit.JsResult target, int mode) {
		this.mode = mode;
		this.target = target;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		final int mode = this.mode;
		final android.content.DialogInterface dialog2 = dialog;
		final int which2 = which;
		final android.webkit.JsResult target = this.target;
		switch (mode) {
			case 0:
				R9.b(target, dialog2, which2);
				return;
			case 1:
				R9.c(target, dialog2, which2);
				return;
			// Any mode other than 0 or 1 lands here, so values such as 2 and -1 behave alike.
			default:
				R9.a(target, dialog2, which2);
				return;
		}
	}
}
