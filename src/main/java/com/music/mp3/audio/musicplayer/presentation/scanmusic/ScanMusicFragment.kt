/*
 * Lets the user choose duration, size and format options, start a music scan, and follow its
 * progress until it finishes. setupViews connects the toolbar and the two buttons to the companion
 * click handlers and attaches three option adapters. Each adapter is built lazily and passes the
 * user's picks to the matching view model select method. bindViewModel collects the view model's
 * uiState through a UiStateCollector, and handleUiSate applies a state to the views.
 * PlayerControlEvent(false) is sent on setup and PlayerControlEvent(true) in onDestroy.
 */
package com.music.mp3.audio.musicplayer.presentation.scanmusic

import android.text.Html
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.scanmusic.ScanMusicFragmentBase
import app.scanmusic.ScanMusicUiState
import app.scanmusic.ScanOptionAdapter
import app.scanmusic.UiStateCollector
import extensions.gone
import extensions.setupRecyclerView
import extensions.visible
import binding.FragmentScanMusicBinding
import com.dortalor.global.ui.collectFlowInLifecycleScope
import com.music.mp3.audio.musicplayer.MainContainerViewModel
import com.music.mp3.audio.musicplayer.R
import dagger.hilt.android.AndroidEntryPoint
import event.PlayerControlEvent
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class ScanMusicFragment :
    ScanMusicFragmentBase(FragmentScanMusicBinding::inflate) {

    private val viewModel: ScanMusicViewModel by viewModels()
    private val mainContainerViewModel: MainContainerViewModel by activityViewModels()

    /**
     * Each adapter is created on first use with no locking, and its callback is bound to the view
     * model of the fragment passed in.
     */
    private val durationOptionAdapter by lazy(LazyThreadSafetyMode.NONE) { firstState(this) }
    private val sizeOptionAdapter by lazy(LazyThreadSafetyMode.NONE) { secondState(this) }
    private val formatOptionAdapter by lazy(LazyThreadSafetyMode.NONE) { thirdState(this) }

    override fun onBackPressed() {
        popBackStack()
    }

    override fun onDestroy() {
        // Sends true here to reverse the false sent in setupViews, before the fragment's own
        // teardown runs.
        mainContainerViewModel.sendActionPlayerControl(PlayerControlEvent(true))
        super.onDestroy()
    }

    override fun setupViews() {
        mainContainerViewModel.sendActionPlayerControl(PlayerControlEvent(false))
        binding.apply {
            toolbar.setNavigationOnClickListener { onFirstClick(this@ScanMusicFragment, it) }
            btnScan.setOnClickListener { onSecondClick(this@ScanMusicFragment, it) }
            btnDone.setOnClickListener { onThirdClick(this@ScanMusicFragment, it) }
            // A one-column grid stacks each option list vertically.
            rcvDuration.setupRecyclerView(
                durationOptionAdapter,
                layoutManager = GridLayoutManager(requireContext(), 1)
            )
            rcvSize.setupRecyclerView(
                sizeOptionAdapter,
                layoutManager = GridLayoutManager(requireContext(), 1)
            )
            rcvFormat.setupRecyclerView(
                formatOptionAdapter,
                layoutManager = GridLayoutManager(requireContext(), 1)
            )
        }
    }

    override fun bindViewModel() {
        collectFlowInLifecycleScope({
            viewModel.uiState.collect(UiStateCollector(this@ScanMusicFragment))
        })
    }

    fun ScanMusicUiState.handleUiSate(): FragmentScanMusicBinding = binding.apply {
        durationOptionAdapter.submitList(durationOption)
        sizeOptionAdapter.submitList(sizeOption)
        formatOptionAdapter.submitList(formatOption)
        // Any non-null progress switches to the scanning layout, so the prompt and both buttons
        // are hidden while the text shows a value such as "42 %" and the current song path.
        if (processScan != null) {
            tvScanning.gone()
            btnScan.gone()
            btnDone.gone()
            tvPath.visible()
            tvProcess.visible()
            tvProcess.text = buildString {
                append(processScan)
                append(" %")
            }
            tvPath.text = songPath
        }
        // At exactly 100 both blocks run, and this one runs second. It hides the progress text and
        // path again, swaps the animation, and shows only btnDone.
        if (processScan == 100) {
            animLoading.setAnimation("anim_scan_done.json")
            tvProcess.gone()
            tvPath.gone()
            tvDone.visible()
            btnScan.gone()
            btnDone.visible()
            // The count is wrapped in bold coloured HTML and parsed in compact mode, so totalSong
            // 12 renders a bold "12" followed by the localized message.
            tvDone.text =
                Html.fromHtml(
                    buildString {
                        append("<b><font color=#DA35F5>")
                        append(totalSong)
                        append("</font></b>")
                        append(" ")
                        append(getString(R.string.songs_have_been_added))
                    },
                    Html.FROM_HTML_MODE_COMPACT
                )
        }
    }

    companion object {
        @JvmStatic
        fun firstState(fragment: ScanMusicFragment) = ScanOptionAdapter(fragment.viewModel::selectDuration)

        @JvmStatic
        fun secondState(fragment: ScanMusicFragment) = ScanOptionAdapter(fragment.viewModel::selectSize)

        @JvmStatic
        fun thirdState(fragment: ScanMusicFragment) = ScanOptionAdapter(fragment.viewModel::selectFormat)

        /**
         * The navigation icon and the Done button (onThirdClick) both go back through
         * onBackPressed, which pops the back stack.
         */
        @JvmStatic
        fun onFirstClick(fragment: ScanMusicFragment, view: View) = fragment.onBackPressed()

        /**
         * Hides the option area and the scan button and shows the status area before starting the
         * scan. Progress then arrives through uiState.
         */
        @JvmStatic
        fun onSecondClick(fragment: ScanMusicFragment, view: View) = with(fragment) {
            binding.llOption.gone()
            binding.btnScan.gone()
            binding.llStatus.visible()
            viewModel.scanMusic()
        }

        @JvmStatic
        fun onThirdClick(fragment: ScanMusicFragment, view: View) = fragment.onBackPressed()
    }
}
