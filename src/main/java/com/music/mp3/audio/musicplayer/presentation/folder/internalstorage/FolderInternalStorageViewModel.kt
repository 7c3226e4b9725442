/*
 * Browses external storage folder by folder for a music screen. A path state flow starts at the
 * storage root. selectFolder appends a folder name and backFolder drops the last path segment, and
 * each non-empty path reloads one list with folder rows first, then song rows. The songs from the
 * latest load are also kept in _songs, so playSongs hands the same folder list to the player.
 */
package com.music.mp3.audio.musicplayer.presentation.folder.internalstorage

import android.os.Environment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dortalor.global.domain.model.FolderWithSongCount
import com.dortalor.global.domain.model.Song
import com.dortalor.global.flowext.FlowFromSuspend
import dagger.hilt.android.lifecycle.HiltViewModel
import folder.FolderSongItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.coroutine.StopTimeoutHolder
import repository.FolderRepository
import repository.ManageAllSongs
import player.playback.PlayerMusicManager
import javax.inject.Inject

@HiltViewModel
class FolderInternalStorageViewModel @Inject constructor(
    internal val folderRepository: FolderRepository,
    internal val manageAllSongs: ManageAllSongs,
    private val playerMusicManager: PlayerMusicManager,
) : ViewModel() {
    /**
     * Starting path and the value _path is seeded with, so the first load lists the storage root.
     */
    val rootPath: String = Environment.getExternalStorageDirectory().absolutePath
    private val _path = MutableStateFlow(rootPath)
    val path = _path.asStateFlow()

    private val _songs = MutableStateFlow<List<Song>>(emptyList())

    /**
     * Folders and songs of the current path, reloaded whenever the path changes.
     * Songs that are in the folder but unknown to the song library are added as
     * placeholder songs built from the folder entries.
     */
    val allFolderWithSongCountOrSongByFolderPath = path.filter { it.isNotEmpty() }.flatMapLatest { path ->
        FlowFromSuspend {
            val folders = folderRepository.observerAllFolderByPath(path)
            val songItems = folderRepository.getSongFromFolder(path)
            // Folder entries are matched to library songs by location; if that lookup fails, the
            // folder shows no songs at all, even when it holds entries.
            val allSongs = manageAllSongs.getSongsFromLocations(songItems.mapNotNull { it.location }).fold(
                onSuccess = { songs ->
                    val songLocations = songs.map { it.location }
                    val songItemEmpty = songItems.filter { songItem -> songItem.location !in songLocations }
                    songs + songItemEmpty.map {
                        Song.EMPTY.copy(
                            location = it.location.orEmpty(),
                            title = it.title,
                            artist = it.artist ?: "Unknown",
                            // The entries lie directly in the current folder.
                            folder = path.substringAfterLast('/')
                        )
                    }
                },
                onFailure = {
                    emptyList()
                }
            )

            // Kept so playSongs works on the same list and order that the rows display.
            _songs.update { allSongs }

            // A failed folder lookup drops only the folder rows; song rows are still shown.
            val folderItems = folders.getOrElse {
                emptyList()
            }.map {
                FolderSongItem(
                    isFolder = true,
                    folder = it,
                    song = Song.EMPTY
                )
            }

            val songItemList = allSongs.map {
                FolderSongItem(
                    isFolder = false,
                    folder = FolderWithSongCount.EMPTY,
                    song = it
                )
            }

            folderItems + songItemList
        }
    }.stateIn(
        scope = viewModelScope,
        started = StopTimeoutHolder.stopTimeoutFlow,
        initialValue = emptyList()
    )

    fun backFolder() {
        // Removes the last segment, e.g. "/storage/emulated/0/Music" becomes
        // "/storage/emulated/0", which triggers a reload.
        _path.update { path.value.substringBeforeLast("/") }
    }

    fun playSongs(song: Song){
        viewModelScope.launch {
            // Nothing is started before the first load has produced songs.
            if (_songs.value.isEmpty()) return@launch
            // Uses equality against the stored list and yields -1 when the song is not found; that
            // value is passed on unchanged.
            val index = _songs.value.indexOf(song)
            playerMusicManager.startServiceIfNeed(_songs.value, index)
        }
    }

    fun selectFolder(folder: FolderWithSongCount){
        // Folders that hold no songs cannot be opened.
        if (folder.count == 0) return
        _path.update { path.value + "/" + folder.name  }
    }
}
