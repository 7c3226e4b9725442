/*
 * Routes a dialog button click to one of two actions picked by the integer kind given at
 * construction, with target holding the object that action needs. Kind 0 treats target as a
 * Context and opens the write-settings permission screen for this app's package. Any other kind
 * hands the dialog and button index to NativeAdPresenter.a.
 */
package dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.vungle.ads.internal.presenter.NativeAdPresenter;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.kind;
        Object obj = this.target;
        switch (i2) {
            case 0:
                // Opens the system screen where the user can allow this app to modify system settings
                Context context = (Context) obj;
                Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                // The data URI takes the form package:<application package name>, which scopes the
                // settings intent to this app.
                StringBuilder sb = new StringBuilder("package:");
                Context applicationContext = context.getApplicationContext();
                sb.append(applicationContext.getPackageName());
                intent.setData(Uri.parse(sb.toString()));
                context.startActivity(intent);
                return;
            // Every kind other than 0 lands here, so target must then be a NativeAdPresenter or
            // the cast throws ClassCastException.
            default:
                NativeAdPresenter.a((NativeAdPresenter) obj, dialogInterface, i);
                return;
        }
    }
}
