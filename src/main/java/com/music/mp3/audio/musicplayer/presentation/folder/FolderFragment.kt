/*
 * Shows the folder list collected from FolderViewModel and routes taps to other screens or bottom
 * sheets. bindViewModel starts two collectors: one feeds folder options into the adapter and the
 * count label, and the other turns FolderMessage events into toasts. The adapter's callbacks
 * choose a navigation action by folder type, or open FolderBottomSheet for a folder's options. The
 * playlist flow chains two sheets and passes the same folder path through to
 * viewModel.createPlayList.
 */
package com.music.mp3.audio.musicplayer.presentation.folder

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.dortalor.global.domain.model.FolderType
import com.dortalor.global.domain.model.FolderWithSongCount
import com.dortalor.global.ui.launchCollectors
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.databinding.FragmentFolderBinding
import com.music.mp3.audio.musicplayer.presentation.album.AddToPlaylistAlbumBottomSheet
import com.music.mp3.audio.musicplayer.presentation.playlist.CreatePlaylistBottomSheet
import dagger.hilt.android.AndroidEntryPoint
import app.folder.FolderActionHandler
import app.folder.FolderAdapter
import folder.FolderEvent
import app.folder.FolderFragmentBase
import folder.FolderMessage
import app.folder.FolderOption
import toast.ToastMessage
import views.setupRecyclerView

@AndroidEntryPoint
class FolderFragment :
    FolderFragmentBase<FragmentFolderBinding>(FragmentFolderBinding::inflate) {

    val viewModel: FolderViewModel by viewModels()

    fun handleEventFolder(event: FolderEvent) {
        // Only FolderMessage events produce a toast; any other FolderEvent is ignored. The message
        // resource is formatted with event.count.
        if (event is FolderMessage) {
            ToastMessage(requireActivity())
                .makeToast(
                    requireActivity(),
                    getString(event.messageResId, event.count),
                    R.drawable.ic_check
                )
                .show()
        }
    }

    fun handleFolderState(state: List<FolderOption>) {
        // FolderOption.DEFAULT is appended after the collected items. With 3 folders the adapter
        // gets 4 rows, but the label still reads 3 because it uses state.size.
        folderAdapter.submitList(state + FolderOption.DEFAULT)
        binding.tvFolderCount.text = String.format(getString(R.string.count_folders), state.size)
    }

    override fun bindViewModel() {
        launchCollectors(
            {
                // Each new emission replaces the adapter's whole list with the new list plus the
                // DEFAULT row.
                viewModel.getAllFolderSubtractHideFolder.collect {
                    handleFolderState(it)
                }
            },
            {
                viewModel.getEventFlow().collect {
                    handleEventFolder(it)
                }
            }
        )
    }

    override fun setupViews() {
        binding.rcvFolder.setupRecyclerView(folderAdapter)
    }

    /**
     * Built on first access with no synchronization, so the first access must happen on a single
     * thread. setupViews and handleFolderState then share this one instance.
     */
    private val folderAdapter: FolderAdapter by lazy(LazyThreadSafetyMode.NONE) {
        createFolderAdapter()
    }

    private fun createFolderAdapter(): FolderAdapter {
        return FolderAdapter(
            onScanClick = { navigateToScanMusic() },
            onItemClick = { folder ->
                when (folder.folderType) {
                    FolderType.INTERNAL_STORAGE -> navigationToInternalStorageFolder()
                    FolderType.HIDDEN_FOLDER -> navigationToHiddenFolder()
                    // Only normal folders carry data forward: the folder name is passed to the
                    // detail screen as its path.
                    FolderType.NORMAL_FOLDER -> navigationToDetailFolder(folder.name)
                }
            },
            onOptionClick = { folder -> navigationToFolderOption(folder) })
    }

    private fun navigationToDetailFolder(path: String) {
        // The path travels under the key FOLDER_TO_DETAIL_FOLDER, so the receiving screen must
        // read it by that exact name.
        navigateTo(
            R.id.action_mainContainerFragment_to_folderDetailFragment,
            bundleOf("FOLDER_TO_DETAIL_FOLDER" to path)
        )
    }

    private fun navigationToFolderOption(folder: FolderWithSongCount) {
        FolderBottomSheet
            .newInstance(folder, FolderActionHandler(this))
            .show(childFragmentManager, "FolderBottomSheet")
    }

    private fun navigationToHiddenFolder() {
        navigateTo(R.id.action_mainContainerFragment_to_brileVelFragment)
    }

    private fun navigationToInternalStorageFolder() {
        navigateTo(R.id.action_mainContainerFragment_to_folderInternalStorageFragment)
    }

    private fun navigateToScanMusic() {
        navigateTo(R.id.action_homeFragment_to_scanMusicFragment)
    }


    //region Create playlist folder
    fun showAddToPlaylistBottomSheet(folderPath: String) {
        // Choosing the new-playlist option opens a second sheet with the same folderPath.
        val bottomSheet = AddToPlaylistAlbumBottomSheet.newInstance(
            folderPath,
            onAddToNewPlaylist = { showCreatePlaylistBottomSheet(folderPath) }
        )

        bottomSheet.show(childFragmentManager, "AddToPlaylistAlbumBottomSheet")
    }

    private fun showCreatePlaylistBottomSheet(folderPath: String) {
        // The typed name and the captured folderPath are passed together to
        // viewModel.createPlayList.
        val sheet = CreatePlaylistBottomSheet.newInstanceWithDefaults(
            title = getString(R.string.create_new_playlist),
            createNewPlaylist = { name -> viewModel.createPlayList(folderPath, name) }
        )

        sheet.show(childFragmentManager, "CreatePlaylistBottomSheet")
    }
    //endregion

    companion object
}
