/*
 * Converts album database rows into domain models. The album-with-songs conversion reuses the
 * single-album mapping and maps each song through the shared song mapper, keeping the song order.
 */
package com.dortalor.global.data.mapper

import com.dortalor.global.data.database.entity.AlbumEntity
import com.dortalor.global.data.database.entity.SongEntity
import com.dortalor.global.data.database.entity.ref.AlbumWithSongEntity
import com.dortalor.global.domain.model.Album
import model.AlbumWithSongs

internal fun AlbumEntity.toAlbum(): Album {
    return Album(
        name = name,
        albumArtist = albumArtist,
        albumArtUri = albumArtUri
    )
}

internal fun AlbumWithSongEntity.toAlbumSongs(): AlbumWithSongs {
    return AlbumWithSongs(
        album = album.toAlbum(),
        songs = songs.map(SongEntity::toSongDomain)
    )
}
