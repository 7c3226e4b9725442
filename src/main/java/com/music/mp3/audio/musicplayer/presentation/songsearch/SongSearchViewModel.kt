/*
 * Backs the song search screen. The query text and the selected song's path live in the
 * SavedStateHandle, so both survive process recreation, and each becomes a flow that drives later
 * work. Typed text is debounced and handed to a query collector, and results come back through
 * updateUiState, which builds the combined list and the per-tab lists in one StateFlow. The
 * selected path is switched to a live song lookup whose latest value feeds both delete actions, so
 * selectSong must run before either delete. Playing and deleting then patch the existing lists
 * instead of re-running the search.
 */
package com.music.mp3.audio.musicplayer.presentation.songsearch

import android.content.Context
import android.content.IntentSender
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dortalor.global.domain.model.FolderWithSongCount
import com.dortalor.global.domain.model.Song
import com.music.mp3.audio.musicplayer.utils.MediaLocalUtil
import app.coroutine.StopTimeoutHolder
import app.songsearch.DeleteSongCallback
import app.songsearch.SearchData
import app.songsearch.SearchFlowTransform
import app.songsearch.SearchResultCollector
import app.songsearch.SearchTitle
import app.songsearch.SearchUiState
import app.songsearch.SongItem
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import repository.AlbumRepository
import repository.ArtistRepository
import repository.ManageAllSongs
import repository.PlaylistRepository
import player.playback.PlayerMusicManager
import player.playback.PlayQueueManager
import javax.inject.Inject

@HiltViewModel
class SongSearchViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    internal val playlistRepository: PlaylistRepository,
    internal val albumRepository: AlbumRepository,
    internal val artistRepository: ArtistRepository,
    internal val manageSongRepository: ManageAllSongs,
    private val playerMusicManager: PlayerMusicManager,
    private val playQueueManager: PlayQueueManager,
    private val playQueueManage: PlayQueueManager,
    private val manageAllSongs: ManageAllSongs,
    private val mediaLocalUtil: MediaLocalUtil,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    companion object {
        const val KEY_SEARCH = "Search"
        private const val SEARCH_LOCATION_SONG = "SEARCH_LOCATION_SONG"
    }
    /**
     * Restored from saved state with an empty string as the default; queryTextChange writes to the
     * same key, so this flow sees each new text.
     */
    private val query = savedStateHandle.getStateFlow(KEY_SEARCH, "")
    /**
     * Starts on the all-results tab with six empty lists and an empty query until the first update
     * arrives.
     */
    internal val _uiState: MutableStateFlow<SearchUiState> =
        MutableStateFlow(SearchUiState(SearchTabCategory.SEARCH_ALL, emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), ""))
    private val uiState = _uiState.asStateFlow()
    private val songLocation = savedStateHandle.getStateFlow(SEARCH_LOCATION_SONG, "")
    /**
     * flatMapLatest drops the lookup for the previous path whenever selectSong stores a new one;
     * until the first emission the value is Song.EMPTY, which both delete methods would then use.
     */
    private val songSelect = SearchFlowTransform<Song>(
        SearchFlowTransform<String>(songLocation, 1).flatMapLatest {
            manageAllSongs.observeSongByLocation(it)
        },
        2
    ).stateIn(viewModelScope, StopTimeoutHolder.stopTimeoutFlow, Song.EMPTY)
    var allFolder: List<FolderWithSongCount>

    // Only one query collector runs at a time
    private var queryJob: Job? = null

    init {
        allFolder = emptyList()
        viewModelScope.launch {
            // Watches the whole song library for as long as the view model lives; this collector
            // is separate from queryJob, so a new query never cancels it.
            SearchFlowTransform<Any?>(manageSongRepository.observeAllSongs(), 0)
                .collect(SearchResultCollector(this@SongSearchViewModel, 3))
        }

    }

    internal fun <T> mapSearchResults(
        items: List<T>, category: SearchTabCategory, mapFunction: (T) -> SearchData
    ): List<SearchData> {
        // An empty category gives no header at all; otherwise a title flagged true comes before
        // the mapped items, so two songs give three entries.
        return if (items.isEmpty()) emptyList()
        else listOf<SearchData>(SearchTitle(category, true)) + items.map(mapFunction)
    }

    private fun updatePlayingState(dataList: List<SearchData>, song: Song) = dataList.map {
        // Only the item equal to the chosen song is marked playing; every other song is reset to
        // not playing, and titles pass through unchanged.
        if (it is SongItem) it.copy(song = it.song.copy(isPlaying = it.song == song))
        else it
    }

    /**
     * Songs are matched by path; section titles stay, even when their section ends up empty.
     */
    private fun updateStateWhenDeleteSong(dataList: List<SearchData>, song: Song) =
        dataList.filterNot { it is SongItem && it.song.path == song.path }


    private fun List<SearchData>.withoutViewAll() = map { item ->
        if (item is SearchTitle) item.withoutViewAll() else item
    }

    internal fun updateUiState(
        songs: List<SearchData>,
        playlists: List<SearchData>,
        folders: List<SearchData>,
        albums: List<SearchData>,
        artists: List<SearchData>,
        query: String,
    ) = _uiState.update {
        // The all-results list keeps each section's titles as given, while each tab list passes
        // its titles through withoutViewAll; for example, songs [title, a, b] plus empty playlists
        // gives searchAll [title, a, b].
        it.copy(
            searchAll = songs + playlists + folders + albums + artists,
            songs = songs.withoutViewAll(),
            playlists = playlists.withoutViewAll(),
            folders = folders.withoutViewAll(),
            albums = albums.withoutViewAll(),
            artists = artists.withoutViewAll(),
            query = query
        )
    }

    fun getCurrentSong() = playQueueManager.currentSong
    fun getSongSelect() = songSelect
    fun getUiState() = uiState

    fun playSongs(song: Song) {
        viewModelScope.launch {
            // Passes a one-song list with start index 0.
            playerMusicManager.startServiceIfNeed(listOf(song), 0)
            // Only searchAll and songs are re-marked; the other tab lists are left as they are.
            _uiState.update {
                it.copy(
                    searchAll = updatePlayingState(it.searchAll, song),
                    songs = updatePlayingState(it.songs, song)
                )
            }
        }
    }

    fun queryTextChange(text: String) {
        savedStateHandle[KEY_SEARCH] = text
        // Cancelling first keeps a single collector. The new collector reads the current text from
        // the StateFlow and delivers it once 300 ms pass without a newer value, so rapid typing
        // sends only the last text.
        queryJob?.cancel()
        queryJob = viewModelScope.launch {
            query.debounce(300).distinctUntilChanged().collect(SongSearchQueryCollector(this@SongSearchViewModel))
        }
    }

    fun selectSong(song: Song) {
        savedStateHandle[SEARCH_LOCATION_SONG] = song.path
    }

    fun selectTab(tabCategory: SearchTabCategory) {
        _uiState.update {
            it.copy(currentTab = tabCategory)
        }
    }

    fun selectTabByTitle(titleTab: String, context: Context) {
        // Matches against the localized tab titles; text that matches no tab falls back to the
        // all-results tab.
        val index = SearchTabCategory.entries.firstOrNull {
            context.getString(it.titleRes) == titleTab
        } ?: SearchTabCategory.SEARCH_ALL
        _uiState.update { it.copy(currentTab = index) }
    }

    fun deleteSongFromDevice(callback: (IntentSender) -> Unit) {
        viewModelScope.launch {
            // Uses the path held by songSelect, so selectSong must have run and its lookup must
            // have emitted; callback receives an IntentSender.
            mediaLocalUtil.deleteFromDevice(context, songSelect.value.path, DeleteSongCallback(this@SongSearchViewModel, callback))
        }
    }

    fun deleteSongsFromDatabase() {
        viewModelScope.launch {
            val song = songSelect.value
            // The song leaves the play queue before the database delete and stays out of the queue
            // even if that delete fails.
            playQueueManage.removeSong(song)
            val result = manageAllSongs.deleteSong(song)
            // The lists change only when the delete succeeds, and only searchAll and songs are
            // filtered.
            result.onSuccess {
                _uiState.update { it.copy(searchAll = updateStateWhenDeleteSong(it.searchAll, song), songs = updateStateWhenDeleteSong(it.songs, song)) }
            }
        }
    }
}
