package playerscreen

import android.content.Intent
import android.provider.Settings
import com.bumptech.glide.d_2
import com.moloco.sdk.internal.publisher.h_2
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.presentation.player.SlidingPanelMusicFragment
import com.music.mp3.audio.musicplayer.presentation.player.option.PlaySpeedDialog
import dialogs.RingtoneDialogs
import moreoption.OnClickOptionListener
import toast.ToastMessage

/**
 * The player panel's answers to its more-options sheet; each acts on the song playing now and
 * does nothing while there is none.
 */
class PlayerOptionListener(@JvmField val host: SlidingPanelMusicFragment) : OnClickOptionListener {

    override fun onSpeedClicked() {
        PlaySpeedDialog().show(host.childFragmentManager, "PlaySpeedDialog")
    }

    override fun onDeleteClicked() {
        host.playerViewModel.currentSong.value?.let(host::showSongDeleteBottomSheet)
    }

    override fun onSetAsRingtoneClicked() {
        val song = host.playerViewModel.currentSong.value ?: return
        val activity = host.requireActivity()
        // Setting a ringtone needs the WRITE_SETTINGS permission; without it the dialog that
        // leads to the permission screen is shown instead.
        if (!Settings.System.canWrite(activity)) {
            RingtoneDialogs.showSetRingtoneDialog(activity)
        } else {
            d_2.v0(activity, song.id) { isSet ->
                if (isSet) {
                    ToastMessage.create(
                        activity,
                        host.getString(R.string.set_as_ringtone_success),
                        R.drawable.ic_check
                    ).show()
                }
            }
        }
    }

    override fun onDetailClicked() {
        host.playerViewModel.currentSong.value?.let(host::showSongDetailBottomSheet)
    }

    override fun onShareClicked() {
        val song = host.playerViewModel.currentSong.value ?: return
        val activity = host.requireActivity()
        activity.startActivity(Intent.createChooser(h_2.q(activity, song), null))
    }
}
