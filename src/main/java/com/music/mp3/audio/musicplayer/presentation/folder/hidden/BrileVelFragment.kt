/*
 * Lists folders with their song counts and sends a tapped folder's name to the view model's
 * showFolder. While the view lifecycle is active, bindViewModel collects the view model's
 * getAllFolderWithHideFolder flow through a FolderStateCollector built with this fragment.
 * handleFolderState puts a received list into the adapter. The toolbar's navigation button and the
 * back press both pop the back stack.
 */
package com.music.mp3.audio.musicplayer.presentation.folder.hidden

import ads.util.setupRecyclerView
import android.view.View
import androidx.fragment.app.viewModels
import com.dortalor.global.domain.model.FolderWithSongCount
import com.dortalor.global.ui.repeatOnViewLifecycle
import com.music.mp3.audio.musicplayer.databinding.FragmentFolderHiddenBinding
import com.music.mp3.audio.musicplayer.presentation.folder.FolderViewModel
import dagger.hilt.android.AndroidEntryPoint
import brilevel.ui.BrileVelAdapter
import brilevel.ui.FolderStateCollector
import brilevel.ui.HiltBaseFragment

@AndroidEntryPoint
class BrileVelFragment :
    HiltBaseFragment<FragmentFolderHiddenBinding>(FragmentFolderHiddenBinding::inflate) {

    private val viewModel: FolderViewModel by viewModels()

    /**
     * Built on first use in setupViews; the unsynchronized lazy fits because fragment view setup
     * runs on the main thread.
     */
    private val adapter: BrileVelAdapter by lazy(LazyThreadSafetyMode.NONE) {
        BrileVelAdapter(this::onFolderClicked)
    }

    private fun onFolderClicked(folderWithSongCount: FolderWithSongCount) {
        viewModel.showFolder(folderWithSongCount.name)
    }

    private fun onNavigationClicked(view: View) {
        popBackStack()
    }

    override fun setupViews() {
        binding.rcvFolder.setupRecyclerView(adapter)

        binding.toolbar.setNavigationOnClickListener(this::onNavigationClicked)
    }

    override fun bindViewModel() {
        repeatOnViewLifecycle({
            viewModel.getAllFolderWithHideFolder.collect(FolderStateCollector(this@BrileVelFragment))
        })
    }

    /**
     * Public, so code outside this class can push a new folder list into the adapter.
     */
    fun handleFolderState(folderWithSongCounts: List<FolderWithSongCount>) {
        adapter.submitList(folderWithSongCounts)
    }

    override fun onBackPressed() {
        popBackStack()
    }

    companion object {
        fun newInstance(): BrileVelFragment {
            return BrileVelFragment()
        }
    }
}
