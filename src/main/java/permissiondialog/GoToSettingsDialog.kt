/*
 * Inflates the go-to-settings layout and keeps its root view for the button lookups that the
 * rationale dialog base makes. It places the window at the bottom of the screen and asks for the
 * audio media permissions.
 */
package permissiondialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.music.mp3.audio.musicplayer.R
import constants.AUDIO_MEDIA_PERMISSIONS
import permissionbase.BasePermissionDialog

/**
 * Shown when the audio permission was denied for good: its positive button opens the app's
 * settings (PermissionX does that), the negative one gives up.
 */
class GoToSettingsDialog : BasePermissionDialog() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the buttons can be found only between
     * those two calls.
     */
    private var root: View? = null

    override fun getPermissionsToRequest(): List<String> = AUDIO_MEDIA_PERMISSIONS.toList()

    override fun getTheme(): Int = R.style.FullScreenDialogTheme

    /**
     * Throws when called without a view, or when the layout lacks that id; the negative button
     * instead may be null.
     */
    override fun getPositiveButton(): View = root!!.findViewById<View>(R.id.btnGoToSettings)!!

    override fun getNegativeButton(): View? = root?.findViewById<View>(R.id.btnCancel)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_go_to_settings, container, false).also { root = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        root = null
    }
}
