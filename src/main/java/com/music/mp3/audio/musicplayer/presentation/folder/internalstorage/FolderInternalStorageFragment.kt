/*
 * Shows a browsable list of folders and songs with the current path above it. Taps on a folder or
 * song go straight to the view model, which then emits a new item list and path. The two
 * collectors started in bindViewModel push those into the adapter and the path text. Back, from
 * the system or the toolbar, climbs one folder until the path equals rootPath, then leaves the
 * screen.
 */
package com.music.mp3.audio.musicplayer.presentation.folder.internalstorage

import ads.util.attachAdapter
import androidx.fragment.app.viewModels
import binding.FragmentFolderInternalStorageBinding
import com.dortalor.global.ui.launchAll
import dagger.hilt.android.AndroidEntryPoint
import folder.FolderSongAdapter
import folder.FolderSongItem
import folder.FolderStateCollector
import folder.HiltFolderFragmentBase

@AndroidEntryPoint
class FolderInternalStorageFragment :
    HiltFolderFragmentBase<FragmentFolderInternalStorageBinding>(FragmentFolderInternalStorageBinding::inflate) {
    private val viewModel: FolderInternalStorageViewModel by viewModels()

    /**
     * Built on first use, so its click callbacks bind to this fragment's view model; NONE skips
     * locking on that first access.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        FolderSongAdapter(
            onFolderClick = viewModel::selectFolder,
            onSongClick = viewModel::playSongs
        )
    }

    override fun bindViewModel() {
        // Collector index 0 forwards to handleFolderState, index 1 to handleFolderPathState
        launchAll(
            {
                viewModel.allFolderWithSongCountOrSongByFolderPath.collect(FolderStateCollector(this@FolderInternalStorageFragment, 0))
            },
            {
                viewModel.path.collect(FolderStateCollector(this@FolderInternalStorageFragment, 1))
            }
        )
    }

    override fun onBackPressed() {
        handleBackPressed()
    }

    override fun setupViews() {
        binding.run {
            rcvFolder.attachAdapter(adapter)
            // The toolbar arrow uses the same climb-or-leave rule as the system back action.
            toolbar.setNavigationOnClickListener {
                handleBackPressed()
            }
        }
    }

    private fun handleBackPressed() {
        // At the root path, back pops this screen; any deeper path instead asks the view model for
        // the parent folder, so each press goes up one level.
        if (viewModel.path.value == viewModel.rootPath) {
            popBackStack()
        } else {
            viewModel.backFolder()
        }
    }

    fun handleFolderPathState(path: String) {
        binding.tvPath.text = path
    }

    fun handleFolderState(items: List<FolderSongItem>) {
        adapter.submitList(items)
    }

    companion object
}
