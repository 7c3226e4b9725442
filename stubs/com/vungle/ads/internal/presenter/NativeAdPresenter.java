// Stand-in for the Vungle ad network's native ad presenter (not served from Maven Central); only the
// dialog-click entry that dialogs.DialogClickListener calls. No native ad is ever shown here, so
// there is no ad dialog for a click to act on.
package com.vungle.ads.internal.presenter;

import android.content.DialogInterface;

public class NativeAdPresenter {
    public static void a(NativeAdPresenter presenter, DialogInterface dialog, int which) {
    }
}
