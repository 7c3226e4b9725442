/*
 * Ties a LoadingDialogManager's dialog to its host fragment's lifecycle. When the host is
 * destroyed, it dismisses any dialog and clears the reference, so the next showLoading builds a
 * new one.
 */
package com.music.mp3.audio.musicplayer.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class LoadingDialogLifecycleObserver(val loadingDialogManager: LoadingDialogManager) :
    DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {

        loadingDialogManager.host.viewLifecycleOwnerLiveData.observe(loadingDialogManager.host) {
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        loadingDialogManager._loadingDialog?.dismiss()
        loadingDialogManager._loadingDialog = null
    }
}
