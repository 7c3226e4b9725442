/*
 * Builds the list of songs a user can add to one playlist, tracks which of them are selected and
 * filtered by search, and writes the chosen songs back. The playlist id and type come from
 * SavedStateHandle; the type picks whether the playlist's current songs come from the favourites
 * flow or the custom-playlist flow. The init block subtracts those songs from all songs into
 * uiState.songs and then reapplies the current option, which fills selectedSongs and
 * searchResults. selectSong and selectAllSong flip isSelected flags, and addManySongPlayList saves
 * only the songs in uiState.songs whose flag is set.
 */
package com.music.mp3.audio.musicplayer.presentation.playlist.songselect

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dortalor.global.domain.model.Song
import app.coroutine.StopTimeoutHolder
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import repository.ManageAllSongs
import repository.PlaylistRepository
import app.songselect.flow.SongSelectUiState

@HiltViewModel
class SongSelectViewModel @Inject constructor(
    private val manageAllSongs: ManageAllSongs,
    private val playlistRepository: PlaylistRepository,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    companion object {
        /**
         * Default used when the navigation argument is absent; the custom-playlist flow skips it
         * and the custom add returns early on it.
         */
        const val PLAYLIST_ID_FAIL = -1L
        private val PLAYLIST_TYPE_FAIL = PlaylistType.CUSTOM_PLAYLIST
        private const val KEY_SEARCH = "Search"
    }

    private val playlistId =
        savedStateHandle.getStateFlow("PLAYLIST_ID_FROM_PLAYLIST_TO_SONG_SELECT", PLAYLIST_ID_FAIL)
    val playlistType: StateFlow<PlaylistType> =
        savedStateHandle.getStateFlow("PLAYLIST_TO_SONG_SELECT", PLAYLIST_TYPE_FAIL)

    private val _uiState = MutableStateFlow(SongSelectUiState())
    val uiState: StateFlow<SongSelectUiState> = _uiState.asStateFlow()

    private val query = savedStateHandle.getStateFlow(KEY_SEARCH, "")

    /**
     * Emits nothing until a real id is present; flatMapLatest drops the old playlist observation
     * when the id changes, and a failed result becomes an empty list.
     */
    private val customPlaylistWithSongs = playlistId.filter {
        it != PLAYLIST_ID_FAIL
    }.flatMapLatest {
        playlistRepository.observePlaylistByPlayId(it)
    }.map {
        it.getOrNull()?.songs.orEmpty()
    }.stateIn(viewModelScope, StopTimeoutHolder.stopTimeoutFlow, emptyList())

    /**
     * isSelected is cleared here as in allSongFlow, so the `!in` check in init compares favourites
     * and all songs with the same flag value.
     */
    private val myFavouriteWithSongs = manageAllSongs.observeFavoriteSongs()
        .map { songs -> songs.getOrNull().orEmpty().map { it.copy(isSelected = false) } }
        .stateIn(viewModelScope, StopTimeoutHolder.stopTimeoutFlow, emptyList())

    /**
     * Switches source whenever the type changes; stateIn starts with an empty list, so at first
     * every song is offered.
     */
    private val playlistWithSongs = playlistType.flatMapLatest {
        when (it) {
            PlaylistType.FAVOURITE -> myFavouriteWithSongs

            PlaylistType.CUSTOM_PLAYLIST -> customPlaylistWithSongs
        }
    }.stateIn(viewModelScope, StopTimeoutHolder.stopTimeoutFlow, emptyList())

    init {
        // Offer only the songs that are not in the playlist yet
        viewModelScope.launch {
            val allSongFlow = manageAllSongs.observeAllSongs()
                .map { songs -> songs.getOrNull().orEmpty().map { it.copy(isSelected = false) } }
            // Runs again when either flow emits; exclusion uses Song equality, so a playlist song
            // is dropped only if every compared field matches.
            combine(allSongFlow, playlistWithSongs) { allSongs, playlistSongs ->
                allSongs.filter {
                    it !in playlistSongs
                }
            }.collect { songs ->
                _uiState.update {
                    it.copy(songs = songs)
                }
                // Reapplies the current option so selectedSongs and searchResults follow the new
                // songs list instead of keeping stale entries.
                selectPlaylistOption(uiState.value.selectedOption)
            }
        }
    }

    /**
     * The text is kept in saved state; the collector waits 300 ms of quiet and skips repeats, then
     * filters songs case-insensitively, and empty text matches every song.
     */
    fun queryTextChange(text: String) {
        savedStateHandle.set(KEY_SEARCH, text)
        viewModelScope.launch {
            query.debounce(300).distinctUntilChanged().collect { searchText ->
                _uiState.update { state ->
                    state.copy(searchResults = state.songs.filter { song ->
                        song.title.lowercase().contains(searchText.lowercase())
                    })
                }
            }
        }
    }

    /**
     * Only songs equal to an entry of selectedSongs change, getting isSelected = !selectAll; songs
     * outside the current option keep their flag.
     */
    fun selectAllSong(selectAll: Boolean) {
        _uiState.update { state ->
            state.copy(
                songs = (state.songs.map { song ->
                    if (song in state.selectedSongs) {
                        song.copy(isSelected = !selectAll)
                    } else {
                        song
                    }
                }),
                searchResults = (state.searchResults.map { song ->
                    if (song in state.selectedSongs) {
                        song.copy(isSelected = !selectAll)
                    } else {
                        song
                    }
                }),
                selectedSongs = state.selectedSongs.map { it.copy(isSelected = !selectAll) })
        }
    }

    /**
     * The coroutine reads uiState.value when it runs, so it uses whatever songs list is current at
     * that moment.
     */
    fun selectPlaylistOption(playlistSelectOption: PlaylistSelectOption) {
        viewModelScope.launch {
            val selectByOption = when (playlistSelectOption) {
                PlaylistSelectOption.ALL_SONGS -> uiState.value.songs
                PlaylistSelectOption.MY_FAVOURITE -> uiState.value.songs.filter { it.isFavourite }
                PlaylistSelectOption.RECENTLY_ADDED -> uiState.value.songs.filter {
                    // Songs with no dateAdded never count as recently added.
                    val dateAdded = it.dateAdded ?: return@filter false
                    val currentDate = Date()
                    // The window runs from seven days before now up to now, both ends exclusive; a
                    // song added six days ago is kept, one added eight days ago is dropped.
                    val calendar = Calendar.getInstance()
                        .apply { time = currentDate }
                        .apply { add(Calendar.DAY_OF_YEAR, -7) }
                    dateAdded.after(calendar.time) && dateAdded.before(currentDate)
                }

                PlaylistSelectOption.RECENTLY_PLAYED -> uiState.value.songs.filter { it.playCount > 0 }
            }
            // Applies the saved search text the same way as queryTextChange, so switching options
            // keeps the search in force.
            val selectByOptionSearchText = selectByOption.filter { song ->
                song.title.lowercase().contains(query.value.lowercase())
            }
            _uiState.update {
                it.copy(
                    selectedSongs = selectByOptionSearchText,
                    selectedOption = playlistSelectOption,
                    searchResults = selectByOptionSearchText
                )
            }
        }
    }

    /**
     * Matches by id rather than equality, so the same song flips in all three lists even when
     * their copies differ in other fields.
     */
    fun selectSong(songSelect: Song) {
        val id = songSelect.id
        _uiState.update { state ->
            state.copy(
                songs = state.songs.map {
                    if (it.id == id) it.copy(isSelected = !it.isSelected)
                    else it
                },
                searchResults = state.searchResults.map {
                    if (it.id == id) it.copy(isSelected = !it.isSelected)
                    else it
                },
                selectedSongs = state.selectedSongs.map {
                    if (it.id == id) it.copy(isSelected = !it.isSelected)
                    else it
                }
            )
        }
    }

    fun addManySongPlayList() {
        when (playlistType.value) {
            PlaylistType.FAVOURITE -> addManySongToFavouritePlaylist()

            PlaylistType.CUSTOM_PLAYLIST -> addManySongToCustomPlaylist()
        }
    }

    /**
     * Marks each selected song as favourite and writes the whole list back; NonCancellable lets
     * the write finish even if viewModelScope is cancelled on leaving the screen.
     */
    private fun addManySongToFavouritePlaylist() {
        val songIds = uiState.value.songs.filter {
            it.isSelected
        }.map { song ->
            song.copy(isFavourite = true)
        }
        viewModelScope.launch(NonCancellable) {
            val result = manageAllSongs.updateListSong(songIds)
            result.fold(onSuccess = {}, onFailure = {})
        }
    }

    private fun addManySongToCustomPlaylist() {
        // Without a real playlist id there is nowhere to add songs, so nothing is written.
        if (playlistId.value == PLAYLIST_ID_FAIL) return
        val songIds = uiState.value.songs.filter {
            it.isSelected
        }.map {
            it.id
        }
        viewModelScope.launch(NonCancellable) {
            val result =
                playlistRepository.addManySongPlayList(playlistId.value, songIds)
            result.fold(onSuccess = {}, onFailure = {})
        }
    }
}
