/*
 * Shows a non-cancelable, bottom-aligned dialog that asks for the audio media permissions, filling
 * in the hooks that BasePermissionDialog calls: the permission list, theme and buttons. The view
 * binding exists only between onCreateView and onDestroyView, so the button hooks work only while
 * the view is alive.
 */
package com.music.mp3.audio.musicplayer.presentation.permission

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.databinding.BottomSheetPermissionBinding
import dagger.hilt.android.AndroidEntryPoint
import constants.AUDIO_MEDIA_PERMISSIONS
import permissionbase.BasePermissionDialog

@AndroidEntryPoint
class PermissionRequiredDialog: BasePermissionDialog() {

    companion object {
        fun newInstance() = PermissionRequiredDialog()
    }

    private var _binding: BottomSheetPermissionBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!

    override fun getPermissionsToRequest(): List<String> {
        return AUDIO_MEDIA_PERMISSIONS.toList()
    }

    override fun getTheme(): Int {
        return R.style.FullScreenDialogTheme
    }

    /**
     * The Allow button is the positive action; depends on the binding, so it is valid only once
     * the view is inflated.
     */
    override fun getPositiveButton(): View {
        return binding.btnAllowNow
    }

    /**
     * Returning null means this dialog offers no decline button.
     */
    override fun getNegativeButton(): View? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press and outside touches cannot close it, so the user must use the positive
        // button.
        setCancelable(false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = BottomSheetPermissionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Done after the view exists so the dialog window is available to pin to the screen
        // bottom.
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view is not held; later binding reads would throw.
        _binding = null
    }
}
