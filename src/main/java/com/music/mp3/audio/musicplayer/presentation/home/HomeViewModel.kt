/*
 * Exposes home-screen state as StateFlows built in viewModelScope: the current song from the play
 * queue, album song counts, the song list ordered by a numeric sort code, and a flag for showing
 * an interstitial. Repository failures become empty lists, so the UI sees the same value as before
 * the first emission. Each flow starts on its first collector and stays active while the ViewModel
 * lives. changeHomeTab bumps the shared session counter, which feeds back into the interstitial
 * flag.
 */
package com.music.mp3.audio.musicplayer.presentation.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dortalor.global.data.datasource.datastore.LocalPreferencesStore
import com.music.mp3.audio.musicplayer.utils.AppSessionStateManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import player.playback.PlayQueueManager
import repository.ManageAllSongs

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val manageAllSongs: ManageAllSongs,
    private val playQueueManager: PlayQueueManager,
    private val localPreferencesStore: LocalPreferencesStore,
    private val appSessionStateManager: AppSessionStateManager,
) : ViewModel() {
    /**
     * The starting code 9 sorts songs by ascending size.
     */
    private val _sortMutableState = MutableStateFlow(9)

    private val sortState = _sortMutableState.asStateFlow()

    val currentSong = playQueueManager.currentSong

    /**
     * A failed result folds to an empty list, matching the initial value.
     */
    val albumWithSongCount = manageAllSongs.observeAllAlbumSongCounts()
        .map { result ->
            result.fold(
                onSuccess = { it },
                onFailure = { emptyList() }
            )
        }.stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            emptyList()
        )

    /**
     * Re-sorts whenever either the song list or the sort code emits; codes outside 1 to 10 keep
     * repository order.
     */
    val allSongs = combine(manageAllSongs.observeAllSongs(), sortState) { result, sort ->
        result.fold(
            onSuccess = { result ->
                val songs = result.orEmpty()
                when (sort) {
                    1 -> songs.sortedBy { it.title }
                    2 -> songs.sortedByDescending { it.title }
                    5 -> songs.sortedBy { it.modifiedDate }
                    6 -> songs.sortedByDescending { it.modifiedDate }
                    3 -> songs.sortedBy { it.album }
                    4 -> songs.sortedByDescending { it.album }
                    7 -> songs.sortedBy { it.artist }
                    8 -> songs.sortedByDescending { it.artist }
                    9 -> songs.sortedBy { it.size }
                    10 -> songs.sortedByDescending { it.size }
                    else -> songs
                }
            },
            onFailure = { emptyList() }
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        emptyList()
    )

    // Shows the interstitial only in configured sessions, on every N-th home tab change
    val showInterAdWhenChangeHomeTab = combine(
        localPreferencesStore.sessionApp,
        appSessionStateManager.sessionCountFlow,
        appSessionStateManager.userSessionFlow
    ) { homeTab, tabChangeCount, interConfig ->
        val tabToShowInter = interConfig?.sessionToShowAd ?: emptyList<Int>()
        // A missing or zero interval falls back to 1, which avoids a modulo by zero; with 3,
        // counts 3, 6 and 9 give true when the session is listed.
        val tabsNeedShow = interConfig?.timesChangeHomeTabToShowInter?.takeIf { it != 0 } ?: 1
        tabToShowInter.contains(homeTab) && tabChangeCount % tabsNeedShow == 0
    }.stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        false
    )

    fun changeHomeTab() {
        // update applies the increment atomically, so concurrent calls don't lose counts.
        appSessionStateManager.sessionCount.update { it + 1 }
    }

    companion object {
        private const val TAG = "HomeViewModel"
    }
}
