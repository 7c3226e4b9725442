package com.music.mp3.audio.musicplayer.base

import androidx.fragment.app.Fragment
import dagger.hilt.android.scopes.FragmentScoped
import javax.inject.Inject

/**
 * A Fragment-scoped lifecycle-aware manager for loading dialogs.
 * Provided and managed via Dependency Injection to handle UI element lifecycle cleanly.
 */
@FragmentScoped
class LoadingDialogManager @Inject constructor(
    val host: Fragment
) {
    @JvmField
    var _loadingDialog: LoadingDialog? = null

    /**
     * The observer dismisses and drops the dialog when the host is destroyed, so no dialog
     * outlives the fragment.
     */
    init {
        // Observe the host’s lifecycle to automatically clean up
        host.lifecycle.addObserver(LoadingDialogLifecycleObserver(this))
    }

    fun showLoading(isLoading: Boolean) {
        // The dialog is built on the first call and reused after that. requireContext throws if
        // the host is not attached, so call this only while attached.
        val dialog = _loadingDialog ?: LoadingDialog(host.requireContext()).also {
            _loadingDialog = it
        }

        if (isLoading) {
            dialog.show()
        } else {
            dialog.dismiss()
        }
    }
}
