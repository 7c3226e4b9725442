/*
 * Translates playlists between database entities and domain models in both directions, and also
 * maps a read-only form that carries a song count. Song lists are converted one element at a time
 * through the shared song mapper.
 */
package com.dortalor.global.data.mapper

import com.dortalor.global.data.database.entity.PlaylistEntity
import com.dortalor.global.data.database.entity.PlaylistWithSongCountEntity
import com.dortalor.global.data.database.entity.PlaylistWithSongEntity
import com.dortalor.global.data.database.entity.SongEntity
import com.dortalor.global.domain.model.PlaylistWithSongCount
import model.PlayList
import model.PlayListWithSongs

/**
 * Builds the playlist inline with the same field mapping that toPlayList uses.
 */
internal fun PlaylistWithSongEntity.toPlayListWithSongs(): PlayListWithSongs {
    return PlayListWithSongs(
        playlist = PlayList(
            id = playlist.playlistId,
            playlistName = playlist.playlistName,
            createdAt = playlist.createdAt,
            artUri = playlist.artUri
        ),
        songs = songs.map(SongEntity::toSongDomain)
    )
}

internal fun PlaylistEntity.toPlayList(): PlayList {
    return PlayList(
        id = playlistId,
        playlistName = playlistName,
        createdAt = createdAt,
        artUri = artUri
    )
}

/**
 * A domain playlist without an id is written with id 0, while the reverse mapping keeps the stored
 * id as it is.
 */
internal fun PlayList.toPlayListEntity(): PlaylistEntity {
    return PlaylistEntity(
        playlistId = id ?: 0,
        playlistName = playlistName,
        createdAt = createdAt,
        artUri = artUri
    )
}

internal fun PlaylistWithSongCountEntity.toPlayListWithSongCount(): PlaylistWithSongCount {
    return PlaylistWithSongCount(
        playlistId = playlistId,
        playlistName = playlistName,
        createdAt = createdAt,
        artUri = artUri,
        count = count
    )
}
