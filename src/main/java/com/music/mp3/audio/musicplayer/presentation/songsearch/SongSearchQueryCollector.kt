/*
 * Runs a song search for each query string it receives and publishes the results to the search
 * view model's UI state. A non-empty query is looked up in the song, playlist, album and artist
 * repositories and in the view model's folder list held in memory. Each category's results are
 * then wrapped by mapSearchResults into rows for that category's tab. All five lists and the query
 * are pushed in one updateUiState call.
 */
package com.music.mp3.audio.musicplayer.presentation.songsearch

import app.songsearch.AlbumItem
import app.songsearch.ArtistItem
import app.songsearch.FolderItem
import app.songsearch.PlaylistItem
import app.songsearch.SongItem
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class SongSearchQueryCollector(
    val viewModel: SongSearchViewModel
): FlowCollector<String> {
    override suspend fun emit(value: String) {
        if(value.isEmpty()) {
            // An empty query clears every result list but keeps the query text in the state
            viewModel._uiState.update {
                it.copy(
                    searchAll = emptyList(),
                    songs = emptyList(),
                    playlists = emptyList(),
                    folders = emptyList(),
                    albums = emptyList(),
                    artists = emptyList(),
                    query = value
                )
            }
            return
        }

        // Each matching song is copied with isPlaying set by comparing its id to the current
        // song's id, so the result rows can mark the track that is playing.
        val songs = viewModel.manageSongRepository.searchSongs(value).map { song->
            song.copy(isPlaying = viewModel.getCurrentSong().value?.id == song.id)
        }

        val playlists = viewModel.playlistRepository.searchPlaylists(value)

        // Folders are filtered in memory rather than through a repository; Kotlin's contains here
        // is case-sensitive, so the query "rock" does not match a folder named "Rock".
        val folders = viewModel.allFolder.filter { it.name.contains(value) }

        val albums = viewModel.albumRepository.searchAlbums(value)

        val artists = viewModel.artistRepository.searchArtists(value)

        // Each category gets its own tab's title, and every result is wrapped as that category's row.
        val mappedSongs = viewModel.mapSearchResults(songs, SearchTabCategory.SONG){
            SongItem(it)
        }

        val mappedPlaylist = viewModel.mapSearchResults(playlists, SearchTabCategory.PLAYLIST){
            PlaylistItem(it)
        }

        val mappedFolder = viewModel.mapSearchResults(folders, SearchTabCategory.FOLDER){
            FolderItem(it)
        }

        val mappedAlbums = viewModel.mapSearchResults(albums, SearchTabCategory.ALBUM){
            AlbumItem(it)
        }

        val mappedArtists = viewModel.mapSearchResults(artists, SearchTabCategory.ARTIST){
            ArtistItem(it)
        }

        // The query is stored together with the lists, so the state always records which text
        // produced the results.
        viewModel.updateUiState(
            mappedSongs, mappedPlaylist, mappedFolder, mappedAlbums, mappedArtists, value
        )
    }
}
