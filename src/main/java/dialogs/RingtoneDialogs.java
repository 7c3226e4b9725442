/*
 * Builds the audio permission list once, when the class loads, and shows a confirmation dialog
 * before a ringtone is set. Pressing OK runs DialogClickListener kind 0, which sends the user to
 * the system write-settings screen for this app. Cancel has no listener and only dismisses the
 * dialog.
 */
package dialogs;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.dortalor.global.data.medialocal.VersionConfig;
import com.music.mp3.audio.musicplayer.R;

import java.util.ArrayList;

public abstract class RingtoneDialogs {
    public static final String[] PERMISSIONS;

    // Storage permissions needed to read audio on the running Android version
    static {
        ArrayList arrayList = new ArrayList();
        if (VersionConfig.isTiramisu()) {
            arrayList.add("android.permission.READ_MEDIA_AUDIO");
        } else {
            arrayList.add("android.permission.READ_EXTERNAL_STORAGE");
        }
        VersionConfig versionConfig = VersionConfig.INSTANCE;
        // WRITE_EXTERNAL_STORAGE is added only when hasR is false, so the array holds two
        // permissions on older devices and one on newer ones.
        if (!versionConfig.hasR()) {
            arrayList.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }
        // toArray with a zero-length array returns a new array sized to the list.
        PERMISSIONS = (String[]) arrayList.toArray(new String[0]);
    }

    public static final void showSetRingtoneDialog(FragmentActivity host) {
        new MaterialAlertDialogBuilder(host, R.style.MaterialAlertDialogTheme).setTitle(R.string.dialog_title_set_ringtone).setMessage(R.string.dialog_message_set_ringtone).setPositiveButton(android.R.string.ok, new DialogClickListener(host, 0)).setNegativeButton(android.R.string.cancel, null).create().show();
    }
}
