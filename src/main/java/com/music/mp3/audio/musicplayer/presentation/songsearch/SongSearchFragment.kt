/*
 * Runs a search screen in which text typed into edtSearch goes through handleSearchState to
 * SongSearchViewModel.queryTextChange, and the view model's SearchUiState comes back through
 * bindViewModel into handleSearchDataState. handleSearchDataState picks the list for the current
 * tab and submits it to a single SearchAdapter. Tabs are built from SearchTabCategory entries in
 * declaration order, and that same order maps a category back to a tab index. Adapter and tab
 * events reach the public methods here through SearchActionListener and SongSearchTabListener,
 * which are handed this fragment, and those methods open bottom sheets or navigate with bundle
 * keys. Deleting a song runs from the confirm sheet to viewModel.deleteSongFromDevice, then
 * onDeleteIntentSender and deleteLauncher, and finally deleteSongsFromDatabase.
 */
package com.music.mp3.audio.musicplayer.presentation.songsearch

import android.app.Activity
import android.content.IntentSender
import android.view.View
import android.widget.TextView
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.dortalor.global.domain.model.Album
import com.dortalor.global.domain.model.ArtistWithSongAndAlbumCount
import com.dortalor.global.domain.model.FolderWithSongCount
import com.dortalor.global.domain.model.PlaylistWithSongCount
import com.dortalor.global.domain.model.Song
import com.dortalor.global.ui.launchAndRepeatWithViewLifecycle
import com.dortalor.global.ui.textChanges
import com.music.mp3.audio.musicplayer.MainContainerViewModel
import com.music.mp3.audio.musicplayer.R
import app.songsearch.HiltSongSearchFragment
import binding.FragmentSongSearchBinding
import com.music.mp3.audio.musicplayer.presentation.album.AddToPlaylistAlbumBottomSheet
import com.music.mp3.audio.musicplayer.presentation.album.AlbumBottomSheet
import com.music.mp3.audio.musicplayer.presentation.album.AlbumViewModel
import com.music.mp3.audio.musicplayer.presentation.artist.AddToPlaylistArtistBottomSheet
import com.music.mp3.audio.musicplayer.presentation.artist.ArtistBottomSheet
import com.music.mp3.audio.musicplayer.presentation.artist.ArtistViewModel
import com.music.mp3.audio.musicplayer.presentation.folder.FolderBottomSheet
import com.music.mp3.audio.musicplayer.presentation.folder.FolderViewModel
import com.music.mp3.audio.musicplayer.presentation.playlist.CreatePlaylistBottomSheet
import com.music.mp3.audio.musicplayer.presentation.playlist.PlayListViewModel
import com.music.mp3.audio.musicplayer.presentation.playlist.PlaylistBottomSheet
import com.music.mp3.audio.musicplayer.presentation.songs.songoption.AddToPlaylistBottomSheet
import com.music.mp3.audio.musicplayer.presentation.songs.songoption.ConfirmDeleteBottomSheet
import com.music.mp3.audio.musicplayer.presentation.songs.songoption.MoreOptionSongBottomSheet
import com.music.mp3.audio.musicplayer.presentation.songs.songoption.SongDetailBottomSheet
import dagger.hilt.android.AndroidEntryPoint
import model.PlayListWithSongs
import extensions.click
import extensions.gone
import extensions.hideKeyboard
import extensions.show
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.album.support.FragmentArgHolder
import app.playlist2.SongPlaylistEntry
import playlist.PlaylistActionCallback
import recycler.setupAdapter
import app.songsearch.ArtistActionHandler
import app.songsearch.SongSearchTabListener
import search.SearchActionListener
import app.songsearch.SearchAdapter
import app.songsearch.SearchUiState

@AndroidEntryPoint
class SongSearchFragment : HiltSongSearchFragment<FragmentSongSearchBinding>(FragmentSongSearchBinding::inflate) {

    /**
     * viewModels() scopes these to this fragment, while mainContainerViewModel is activity-scoped
     * and so shares its state with other fragments hosted by the same activity.
     */
    val viewModel: SongSearchViewModel by viewModels()
    val mainContainerViewModel: MainContainerViewModel by activityViewModels()
    val folderViewModel: FolderViewModel by viewModels()
    val albumViewModel: AlbumViewModel by viewModels()
    val artistViewModel: ArtistViewModel by viewModels()
    val playListViewModel: PlayListViewModel by viewModels()
    /**
     * Registered in a property initializer so registration happens while the fragment is being
     * created, as the Activity Result API requires. Database rows are removed only when the system
     * dialog returns RESULT_OK, so a cancelled dialog leaves them in place.
     */
    private val deleteLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.deleteSongsFromDatabase()
        }
    }

    /**
     * The adapter lives on the fragment rather than the view, so the same instance is reattached
     * in setupViews after a view is recreated. LazyThreadSafetyMode.NONE skips locking, which fits
     * because fragment callbacks and lifecycleScope collectors run on the main thread.
     */
    private val searchAdapter by lazy(LazyThreadSafetyMode.NONE) {
        SearchAdapter(
            SearchActionListener(this)
        )
    }

    private val tabSelectedListener by lazy(LazyThreadSafetyMode.NONE) {
        SongSearchTabListener(this)
    }

    /**
     * The when covers every SearchTabCategory, so adding a category fails compilation until it is
     * mapped here. The empty view shows only for a non-empty query with no results. For example,
     * query "abc" on SONG with no songs shows clEmpty, while a blank query with an empty list
     * hides it. The tab index comes from the entry's position, which matches the order used in
     * setupViewpager. getTabAt returns null for an out-of-range index, and the safe call then
     * skips selection.
     */
    fun handleSearchDataState(searchData: SearchUiState) {
        val submitList = when (searchData.currentTab) {
            SearchTabCategory.SEARCH_ALL -> searchData.searchAll
            SearchTabCategory.SONG -> searchData.songs
            SearchTabCategory.PLAYLIST -> searchData.playlists
            SearchTabCategory.FOLDER -> searchData.folders
            SearchTabCategory.ALBUM -> searchData.albums
            SearchTabCategory.ARTIST -> searchData.artists
        }

        searchAdapter.submitList(submitList)

        if (submitList.isEmpty() && searchData.query.isNotEmpty()) {
            binding.clEmpty.show()
        } else {
            binding.clEmpty.gone()
        }
        binding.tlCategory.getTabAt(SearchTabCategory.entries.indexOf(searchData.currentTab))
            ?.select()
    }

    /**
     * setupViewpager runs before the text listener, so the tabs already exist by the time the
     * first UI state tries to select one.
     */
    override fun setupViews() {

        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        setupViewpager()

        // Focus the search field now, or once the window gains focus
        binding.edtSearch.run {
            requestFocus()
            // When the window already has focus, focus is requested again in a post so that it
            // lands after the current layout pass.
            if (hasWindowFocus()) {
                if (isFocused) {
                    post {
                        requestFocus()
                    }
                }
            } else {
                // Without window focus, requestFocus alone may not take effect, so focus is
                // requested again once the window reports that it has gained focus.
                viewTreeObserver.addOnWindowFocusChangeListener { hasFocus ->
                    if (hasFocus) {
                        requestFocus()
                    }
                }
            }
        }

        // Collected in viewLifecycleOwner's scope, so the collection is cancelled when the view is
        // destroyed and does not touch a stale binding.
        binding.edtSearch.textChanges()
            .onEach(::handleSearchState)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.imvClear.click(::clearSearchTextCallback)

        binding.rcvSearch.setupAdapter(searchAdapter)
    }

    /**
     * Tab 0 gets the bold text style and the rest get medium, matching the first tab that
     * TabLayout selects automatically when it is added. The listener is attached only after all
     * tabs are added, so that automatic first selection never reaches SongSearchTabListener.
     */
    private fun setupViewpager() {
        SearchTabCategory.entries.forEachIndexed { index, category ->
            val tab = binding.tlCategory.newTab()

            tab.setCustomView(R.layout.item_tab_category)

            tab.customView?.findViewById<TextView>(R.id.tvTitle)?.also { tvTitle ->
                tvTitle.setTextAppearance(if (index == 0) R.style.Text_SVN_Gilroy_Body_Bold else R.style.Text_SVN_Gilroy_Body_Medium)

                tvTitle.text = getString(category.titleRes)
            }
            binding.tlCategory.addTab(tab)
        }

        binding.tlCategory.addOnTabSelectedListener(tabSelectedListener)
    }

    /**
     * The icon follows the raw text, but the view model gets a trimmed query. For example, "  rock
     * " is sent as "rock", and "   " shows the clear icon yet sends an empty query.
     */
    private fun handleSearchState(query: CharSequence?) {
        if (!query.isNullOrEmpty()) {
            binding.imvClear.show()
        } else {
            binding.imvClear.gone()
        }

        viewModel.queryTextChange(query.toString().trim())
    }

    /**
     * Two independent collectors are passed: one renders each SearchUiState, and the other
     * receives the selected song from getSongSelect.
     */
    override fun bindViewModel() {
        launchAndRepeatWithViewLifecycle(
            {
                viewModel.getUiState().collect { searchData ->
                    handleSearchDataState(searchData)
                }
            },
            {
                viewModel.getSongSelect().collect { song ->
                }
            }
        )
    }

    override fun onDestroyView() {
        // Hides the keyboard whenever the view is torn down, called before super while binding is
        // still in use.
        requireActivity().hideKeyboard(binding.edtSearch)
        super.onDestroyView()
    }

    override fun onPause() {
        // Also hides the keyboard when the screen is merely paused, such as when another activity
        // or dialog covers it.
        requireActivity().hideKeyboard(binding.edtSearch)
        super.onPause()
    }

    /**
     * deletePlaylist runs only if the user confirms, using the playlist id captured from the
     * argument.
     */
    fun showConfirmDeleteBottomSheet(playlist: PlaylistWithSongCount) {
        ConfirmDeleteBottomSheet.newInstance(
            getString(R.string.delete_playlist),
            getString(R.string.content_delete_playlist_by_name, playlist.playlistName)
        ) {
            playListViewModel.deletePlaylist(playlist.playlistId)
        }.show(childFragmentManager, "ConfirmDeleteBottomSheet")
    }

    /**
     * The song only supplies the title for the message, and deleteSongFromDevice receives just the
     * callback that launches the system delete request.
     */
    fun showSongDeleteBottomSheet(song: Song) {
        ConfirmDeleteBottomSheet.newInstance(
            getString(R.string.delete_song),
            getString(R.string.content_delete_song, song.title)
        ) {
            viewModel.deleteSongFromDevice(::onDeleteIntentSender)
        }.show(childFragmentManager, "ConfirmDeleteBottomSheet")
    }

    fun clearSearchTextCallback(view: View) {
        binding.edtSearch.text?.clear()
    }

    /**
     * The view model hands over an IntentSender and this wraps it for deleteLauncher, whose result
     * callback finishes the deletion.
     */
    fun onDeleteIntentSender(intentSender: IntentSender) {
        deleteLauncher.launch(
            IntentSenderRequest.Builder(intentSender).build()
        )
    }

    fun showSongDetailBottomSheet(song: Song) {
        // Editing goes through the detail sheet's onEditClick, which navigates with the same song
        // that was passed in.
        SongDetailBottomSheet().apply {
            onEditClick = {
                navigationToDetailSong(song)
            }
        }.show(childFragmentManager, "SongDetailBottomSheet")
    }

    fun navigationToDetailSong(song: Song) {
        // bundleOf accepts the Song only if it is Parcelable or Serializable and throws
        // IllegalArgumentException otherwise. The key string must match the one the edit
        // destination reads.
        val bundle = bundleOf("SONG_TO_SONG_DETAIL" to song)
        navigateTo(R.id.action_homeFragment_to_songEditFragment, bundle)
    }

    fun showPlaylistBottomSheet(playlist: PlayListWithSongs) {
        // Converts the search result into the count form that PlaylistBottomSheet takes. A null id
        // becomes 0L, and count is the loaded list size, so a playlist with 12 songs gets count
        // 12.
        val playlistWithSongCount = PlaylistWithSongCount(
            playlistId = playlist.playlist.id ?: 0L,
            playlistName = playlist.playlist.playlistName,
            createdAt = playlist.playlist.createdAt,
            artUri = playlist.playlist.artUri,
            count = playlist.songs.size
        )
        PlaylistBottomSheet.newInstance(
            playlistWithSongCount,
            PlaylistActionCallback(this, playlistWithSongCount, 1)
        ).show(childFragmentManager, "AlbumBottomSheet")
    }

    fun showArtistBottomSheet(artist: ArtistWithSongAndAlbumCount) {
        ArtistBottomSheet.newInstance(artist, ArtistActionHandler(this))
            .show(childFragmentManager, "ArtistBottomSheet")
    }

    /**
     * The song is selected in both the screen and activity view models before the sheet opens, so
     * either side can act on it.
     */
    fun showSongBottomSheet(song: Song) {
        viewModel.selectSong(song)
        mainContainerViewModel.selectSong(song)
        MoreOptionSongBottomSheet.createSheet(SongPlaylistEntry(this, song, 4))
            .show(childFragmentManager, "MoreOptionSongBottomSheet")
    }

    fun navigationToDetailFolder(folderName: String) {
        val bundle = bundleOf("FOLDER_TO_DETAIL_FOLDER" to folderName)
        // Only the folder name travels to the detail screen, under the FOLDER_TO_DETAIL_FOLDER
        // key.
        navigateTo(R.id.action_songSearchFragment_to_folderDetailFragment, bundle)
    }

    fun showAddToPlaylistBottomSheet(song: Song) {
        AddToPlaylistBottomSheet.newInstance(FragmentArgHolder(this, song, 10))
            .show(childFragmentManager, "AddToPlaylistBottomSheet")
    }

    fun showRenamePlaylistBottomSheet(playlist: PlaylistWithSongCount) {
        // The rename sheet is prefilled with the current name, and its confirm lambda passes the
        // new name to renamePlaylistCallback.
        CreatePlaylistBottomSheet.newInstance(
            title = getString(R.string.rename),
            playlistName = playlist.playlistName,
            createNewPlaylist = { playlistName -> renamePlaylistCallback(playlist, playlistName) }
        ).show(childFragmentManager, "CreatePlaylistBottomSheet")
    }

    fun renamePlaylistCallback(playlist: PlaylistWithSongCount, playlistName: String) {
        playListViewModel.renamePlaylist(playlistName, playlist)
    }

    fun showFolderBottomSheet(folder: FolderWithSongCount) {
        // A fresh SearchActionListener wraps this fragment, so the sheet's actions call back into
        // the methods of this class.
        FolderBottomSheet.newInstance(folder, SearchActionListener(this))
            .show(childFragmentManager, "FolderBottomSheet")
    }

    fun showAlbumBottomSheet(album: Album) {
        AlbumBottomSheet.newInstance(album, SearchActionListener(this))
            .show(childFragmentManager, "AlbumBottomSheet")
    }

    /**
     * Despite the name, this overload creates a playlist containing one song through the
     * activity-scoped view model, not a folder.
     */
    fun showCreatePlaylistToAddFolderBottomSheet(song: Song) {
        CreatePlaylistBottomSheet.newInstanceWithDefaults(
            getString(R.string.create_new_playlist),
            createNewPlaylist = { playlistName -> createPlaylistWithSongCallback(song, playlistName) }
        ).show(childFragmentManager, "CreatePlaylistBottomSheet")
    }

    fun createPlaylistWithSongCallback(song: Song, playlistName: String) {
        mainContainerViewModel.createPlayList(
            playlistName,
            song
        )
    }

    /**
     * Private overload reached only from the onAddToNewPlaylist lambda in
     * showAddFolderToPlaylistBottomSheet. The folder name and the new playlist name go to
     * folderViewModel.
     */
    private fun showCreatePlaylistToAddFolderBottomSheet(folderName: String) {
        CreatePlaylistBottomSheet.newInstanceWithDefaults(
            getString(R.string.create_new_playlist),
            createNewPlaylist = { playlistName ->
                folderViewModel.createPlayList(
                    folderName,
                    playlistName
                )
            }
        ).show(childFragmentManager, "CreatePlaylistBottomSheet")
    }

    fun showAddAlbumToPlaylistBottomSheet(albumName: String) {
        // When the user chooses a new playlist, this sheet hands off to a second sheet that asks
        // for the name.
        AddToPlaylistAlbumBottomSheet.newInstance(
            albumName = albumName,
            onAddToNewPlaylist = {
                showCreatePlaylistToAddAlbumBottomSheet(albumName)
            }
        ).show(childFragmentManager, "AddToPlaylistAlbumBottomSheet")
    }

    fun showAddFolderToPlaylistBottomSheet(folderName: String) {
        // Reuses the album add-to-playlist sheet for folders by passing folderName as albumName.
        AddToPlaylistAlbumBottomSheet.newInstance(
            albumName = folderName,
            onAddToNewPlaylist = {
                showCreatePlaylistToAddFolderBottomSheet(folderName)
            }
        ).show(childFragmentManager, "AddToPlaylistAlbumBottomSheet")
    }

    private fun showCreatePlaylistToAddAlbumBottomSheet(albumName: String) {
        CreatePlaylistBottomSheet.newInstanceWithDefaults(
            getString(R.string.create_new_playlist),
            createNewPlaylist = { playlistName ->
                albumViewModel.createPlayList(
                    albumName,
                    playlistName
                )
            }
        ).show(childFragmentManager, "CreatePlaylistBottomSheet")
    }

    fun navigationToDetailAlbum(album: Album) {
        // Only album.name is put in the bundle, so the album detail screen identifies the album by
        // name.
        val bundle = bundleOf("ACTION_ALBUM_TO_DETAIL_ALBUM" to album.name)
        navigateTo(R.id.action_songSearchFragment_to_albumDetailFragment, bundle)
    }

    fun onClickMyPlaylist(playlist: PlayListWithSongs) {
        // The playlist id is nullable and is stored as-is, so a null id reaches the destination as
        // null.
        val bundle = bundleOf("PLAYLIST_ID_TO_DETAIL_PLAYLIST" to playlist.playlist.id)
        navigateTo(R.id.action_songSearchFragment_to_myPlayListOptionDetailFragment, bundle)
    }

    fun onClickArtists(artist: ArtistWithSongAndAlbumCount) {
        val bundle = bundleOf("ARTIST_TO_DETAIL_ARTIST" to artist)
        navigateTo(R.id.action_songSearchFragment_to_artistDetailFragment, bundle)
    }

    fun showAddArtistToPlaylistBottomSheet(artist: ArtistWithSongAndAlbumCount) {
        // The artist object goes to the sheet, but only artist.name is forwarded when a new
        // playlist is created.
        AddToPlaylistArtistBottomSheet.newInstance(artist, onCreatePlaylist = {
            showCreatePlaylistToAddArtistBottomSheet(artist.name)
        }).show(childFragmentManager, "AddToPlaylistArtistBottomSheet")

    }

    private fun showCreatePlaylistToAddArtistBottomSheet(artistName: String) {
        CreatePlaylistBottomSheet.newInstanceWithDefaults(
            getString(R.string.create_new_playlist),
            createNewPlaylist = { playlistName ->
                artistViewModel.createPlayList(
                    artistName,
                    playlistName
                )
            }
        ).show(childFragmentManager, "CreatePlaylistBottomSheet")
    }


    /**
     * Both the toolbar navigation icon and this override pop the back stack, so either way leaves
     * the search screen.
     */
    override fun onBackPressed() {
        popBackStack()
    }

    companion object

}
