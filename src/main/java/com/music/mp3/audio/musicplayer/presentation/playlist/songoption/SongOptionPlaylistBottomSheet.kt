/*
 * Shows a bottom sheet of actions for one song listed in a playlist, a smart playlist or the
 * playing queue. The header (title, artist, art, favourite state) follows the activity-scoped view
 * model's songSelect flow. Favourite, add-to-queue and share work on that shared view model
 * directly. The other actions cast the listener to SongPlaylistEntry and call the owning fragment
 * chosen by its kind. Arguments written by newInstance decide whether the add-to-queue row and the
 * remove-from-playlist row with its divider are shown.
 */
package com.music.mp3.audio.musicplayer.presentation.playlist.songoption

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.d_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dortalor.global.domain.model.Song
import com.dortalor.global.ui.launchCollectors
import com.moloco.sdk.internal.publisher.h_2
import com.music.mp3.audio.musicplayer.MainContainerViewModel
import com.music.mp3.audio.musicplayer.R
import app.playlist.SongOptionPlaylistBottomSheetBase
import binding.BottomSheetSongOptionPlaylistBinding
import com.music.mp3.audio.musicplayer.presentation.playlist.detail.MyPlayListDetailFragment
import com.music.mp3.audio.musicplayer.presentation.playlist.detail.PlayListOptionDetailFragment
import com.music.mp3.audio.musicplayer.presentation.playlist.queue.PlayingQueueFragment
import dagger.hilt.android.AndroidEntryPoint
import images.loadUrl
import lists.toSongList
import app.playlist2.SongPlaylistEntry
import dialogs.RingtoneDialogs
import listeners.SongActionListener
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import toast.ToastMessage
import views.setOnSafeClickListener

@AndroidEntryPoint
class SongOptionPlaylistBottomSheet :
    SongOptionPlaylistBottomSheetBase<BottomSheetSongOptionPlaylistBinding>(BottomSheetSongOptionPlaylistBinding::inflate) {
    /**
     * Scoped to the activity, so songSelect here is the same flow the host fragments use. Share
     * and add-to-queue act on its current song, not on the listener's song.
     */
    private val viewModel: MainContainerViewModel by activityViewModels()
    /**
     * Stays null until setListener runs. Every row routed through it checks for null, and when it
     * is null the row only dismisses the sheet.
     */
    private var listener: SongActionListener? = null

    /**
     * Runs on each songSelect emission. The favourite icon's selected state is set only here, so
     * tapping favourite changes the icon when the flow emits the updated song.
     */
    fun handleSongState(song: Song) {
        binding.tvNameSong.text = song.title
        binding.tvArtist.text = song.artist
        binding.imvThumb.loadUrl(song.artUri, R.drawable.ic_music_note)
        binding.imvFavourite.isSelected = song.isFavourite
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting the style in onCreate happens before the dialog is built, so the bottom sheet
        // theme applies to it.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // By onViewCreated the dialog already exists, which setupHeightView needs. Click handlers
        // and visibility are set before the header collector starts.
        setupViews()
        setupHeightView()
        // Rebinds the header each time songSelect emits, so the sheet follows changes to the
        // selected song while it is open.
        launchCollectors({
            viewModel.songSelect.collect {
                handleSongState(
                    it
                )
            }
        })
    }

    /**
     * newInstance calls this right after setting arguments; the listener is kept in a field and is
     * not written to the bundle.
     */
    fun setListener(listener: SongActionListener) {
        this.listener = listener
    }

    private fun setupHeightView() {
        // Looks up the Material bottom sheet container inside the dialog so its height and
        // behavior can be changed.
        val bottomSheet =
            dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
        // Three quarters of the screen height in pixels, using integer division: a 2400 px tall
        // screen gives 1800 px.
        bottomSheet.layoutParams.height = (resources.displayMetrics.heightPixels * 3) / 4
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.peekHeight = (resources.displayMetrics.heightPixels * 3) / 4
        // Peek height and expanded state together make the sheet open straight to its full
        // three-quarter height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun shareSong() {
        // Takes whatever song songSelect holds at the moment of the tap.
        val song = viewModel.songSelect.value
        // Shows the system chooser with a null title for the intent built from the activity and
        // the song.
        activity?.startActivity(
            Intent.createChooser(
                h_2.q(
                    requireActivity(), song
                ), null
            )
        )
    }

    private fun setupViews() {
        binding.btnClose.setOnSafeClickListener {
            dismiss()
        }

        binding.imvFavourite.setOnSafeClickListener {
            viewModel.favoriteSong()
        }

        // Play next hands the entry's song, wrapped by toSongList, to the owner's
        // mainContainerViewModel.
        binding.tvPlayNext.setOnSafeClickListener {
            // action.kind selects the host: 0 is MyPlayListDetailFragment, 1 is
            // PlayListOptionDetailFragment, and any other value is PlayingQueueFragment. The
            // fragment cast fails if type and fragment disagree.
            listener?.let {
                val action = it as SongPlaylistEntry
                when (action.kind) {
                    0 -> (action.owner as MyPlayListDetailFragment).mainContainerViewModel.playNext(action.song.toSongList())
                    1 -> (action.owner as PlayListOptionDetailFragment).mainContainerViewModel.playNext(action.song.toSongList())
                    else -> {
                        val fragment = action.owner as PlayingQueueFragment
                        fragment.mainContainerViewModel.playNext(action.song.toSongList())
                        // Only the queue owner also refreshes its playing queue after inserting
                        // the song.
                        fragment.playingQueueViewModel.updatePlayingQueue()
                    }
                }
            }
            // Dismisses whether or not a listener was present.
            dismiss()
        }

        val nvAddToQueue = binding.tvAddToQueue

        // Add-to-queue needs no listener; it acts on the shared view model's selection.
        nvAddToQueue.setOnSafeClickListener {
            viewModel.addToQueue()
            dismiss()
        }

        // Visible when there are no arguments or the flag is true; hidden only when the flag is
        // false. For example, newInstance(l, false, true) hides this row but shows the remove row
        // and its divider.
        if ( arguments == null  ||
            arguments?.getBoolean(SHOW_ADD_TO_QUEUE_OPTION_ARG) == true) {
            if (nvAddToQueue.visibility != View.VISIBLE) {
                nvAddToQueue.visibility = View.VISIBLE
            }
        } else {
            if (nvAddToQueue.visibility != View.GONE) {
                nvAddToQueue.visibility = View.GONE
            }
        }

        // Hands the entry's song to the owner, which shows its own add-to-playlist sheet after
        // this one is dismissed.
        binding.tvAddToPlaylist.setOnSafeClickListener {
            listener?.let {
                val action = it as SongPlaylistEntry
                when (action.kind) {
                    0 -> (action.owner as MyPlayListDetailFragment).showAddToPlaylistBottomSheet(action.song)
                    1 -> (action.owner as PlayListOptionDetailFragment).showAddToPlaylistBottomSheet(action.song)
                    else -> (action.owner as PlayingQueueFragment).showAddToPlaylistBottomSheet(action.song)
                }
            }
            dismiss()
        }

        // The queue owner's method is navigateToDetailSong, while the two playlist owners use
        // navigationToDetailSong.
        binding.tvEditInfo.setOnSafeClickListener {
            listener?.let {
                val action = it as SongPlaylistEntry
                when (action.kind) {
                    0 -> (action.owner as MyPlayListDetailFragment).navigationToDetailSong(action.song)
                    1 ->
                        (action.owner as PlayListOptionDetailFragment).navigationToDetailSong(action.song)
                    else -> (action.owner as PlayingQueueFragment).navigateToDetailSong(action.song)
                }
            }


            dismiss()
        }

        // The song detail sheet belongs to the owner; this sheet only forwards the song and
        // closes.
        binding.tvDetail.setOnSafeClickListener {
            listener?.let {
                val action = it as SongPlaylistEntry
                when (action.kind) {
                    0 -> (action.owner as MyPlayListDetailFragment).showSongDetailBottomSheet(action.song)
                    1 -> (action.owner as PlayListOptionDetailFragment).showSongDetailBottomSheet(action.song)
                    else -> (action.owner as PlayingQueueFragment).showSongDetailBottomSheet(action.song)
                }
            }

            dismiss()
        }

        binding.tvShare.setOnSafeClickListener {
            shareSong()
            dismiss()
        }

        // Nothing is removed here; the song is passed to the owner's showSongDeleteBottomSheet.
        binding.tvDelete.setOnSafeClickListener {
            listener?.let {
                val action = it as SongPlaylistEntry
                when (action.kind) {
                    0 -> (action.owner as MyPlayListDetailFragment).showSongDeleteBottomSheet(action.song)
                    1 -> (action.owner as PlayListOptionDetailFragment).showSongDeleteBottomSheet(action.song)
                    else -> (action.owner as PlayingQueueFragment).showSongDeleteBottomSheet(action.song)
                }
            }

            dismiss()
        }

        // Each branch makes the same Settings.System.canWrite check against the owner's context
        // before setting the ringtone, and they differ only in the owner's type.
        binding.tvSetAsRingtone.setOnSafeClickListener {
            listener?.let {
                val action = it as SongPlaylistEntry
                when (action.kind) {
                    0 -> {
                        val fragment = action.owner as MyPlayListDetailFragment
                        // Without the write-settings permission, ask for it instead
                        if (!Settings.System.canWrite(fragment.requireContext())) {
                            RingtoneDialogs.showSetRingtoneDialog(fragment.requireActivity())
                        } else {
                            // Passes the owner's activity, the song's file path and the callback
                            // from ringtoneSetMessage.
                            d_2.v0(
                                fragment.requireActivity(),
                                action.song.path,
                                ringtoneSetMessage(fragment)
                            )
                        }
                    }

                    1 -> {
                        val fragment = action.owner as PlayListOptionDetailFragment
                        if (!Settings.System.canWrite(fragment.requireContext())) {
                            RingtoneDialogs.showSetRingtoneDialog(fragment.requireActivity())
                        } else {
                            d_2.v0(
                                fragment.requireActivity(),
                                action.song.path,
                                ringtoneSetMessage(fragment)
                            )
                        }
                    }

                    else -> {
                        val fragment = action.owner as PlayingQueueFragment
                        if (!Settings.System.canWrite(fragment.requireContext())) {
                            RingtoneDialogs.showSetRingtoneDialog(fragment.requireActivity())
                        } else {
                            d_2.v0(
                                fragment.requireActivity(),
                                action.song.path,
                                ringtoneSetMessage(fragment)
                            )
                        }
                    }
                }
            }
            dismiss()
        }

        // No song is passed. Kind 0 removes by the owner's playlistId, kind 1 by its playlistType,
        // and any other kind does nothing but still dismisses.
        binding.tvRemoveFromPlaylist.setOnSafeClickListener {
            listener?.let {
                val action = it as SongPlaylistEntry
                when (action.kind) {
                    0 -> {
                        val fragment = action.owner as MyPlayListDetailFragment
                        fragment.mainContainerViewModel.removeSongToPlayList(fragment.viewModel.playlistId.value)
                    }

                    1 -> {
                        val fragment = action.owner as PlayListOptionDetailFragment
                        fragment.mainContainerViewModel.removeSongToPlayListOption(fragment.viewModel.playlistType.value)
                    }

                    else -> {}
                }
            }
            dismiss()
        }

        // Uses the same flag and rule as the add-to-queue row: shown with no arguments or a true
        // flag.
        if ( arguments == null  ||
            arguments?.getBoolean(SHOW_REMOVE_FROM_PLAYLIST_OPTION_ARG) == true) {
            if (binding.tvRemoveFromPlaylist.visibility != View.VISIBLE) {
                binding.tvRemoveFromPlaylist.visibility = View.VISIBLE
            }
        } else {
            if (binding.tvRemoveFromPlaylist.visibility != View.GONE) {
                binding.tvRemoveFromPlaylist.visibility = View.GONE
            }
        }

        // The divider reads the same key as the remove row, so the two are always shown or hidden
        // together.
        if ( arguments == null  ||
            arguments?.getBoolean(SHOW_REMOVE_FROM_PLAYLIST_OPTION_ARG) == true) {
            if (binding.viewRemoveFromPlaylistDivider.visibility != View.VISIBLE) {
                binding.viewRemoveFromPlaylistDivider.visibility = View.VISIBLE
            }
        } else {
            if (binding.viewRemoveFromPlaylistDivider.visibility != View.GONE) {
                binding.viewRemoveFromPlaylistDivider.visibility = View.GONE
            }
        }
    }

    // The host's answer once the ringtone is set: a confirmation on true, nothing on false.
    private fun ringtoneSetMessage(fragment: Fragment): (Boolean) -> Unit = { isSet ->
        if (isSet) {
            // The toast is built from the owner fragment's activity and strings, not from this
            // sheet, which is dismissed right after d_2.v0 is called.
            ToastMessage.make(
                fragment.requireActivity(),
                fragment.getString(R.string.set_as_ringtone_success),
                R.drawable.ic_check
            ).show()
        }
    }

    companion object {
        /**
         * Private keys; in the shown code only newInstance writes them and only setupViews reads
         * them.
         */
        private const val SHOW_ADD_TO_QUEUE_OPTION_ARG = "show_add_to_queue_option_arg"
        private const val SHOW_REMOVE_FROM_PLAYLIST_OPTION_ARG = "show_remove_from_playlist_option_arg"

        /** [listener] names the host (kind 0 playlist, 1 smart playlist, 2 playing queue) and the song. */
        fun newInstance(
            listener: SongActionListener,
            showAddToQueue: Boolean,
            showRemoveFromPlaylist: Boolean
        ) = SongOptionPlaylistBottomSheet().apply {
            // Both flags are always written here, so a sheet made through newInstance never takes
            // the no-arguments path in setupViews.
            arguments = bundleOf(
                SHOW_ADD_TO_QUEUE_OPTION_ARG to showAddToQueue,
                SHOW_REMOVE_FROM_PLAYLIST_OPTION_ARG to showRemoveFromPlaylist
            )
            setListener(listener)
        }
    }
}
