/*
 * Converts artist database rows into domain artists, carrying only the name, and pairs an artist
 * with its songs by mapping each song entity in order.
 */
package com.dortalor.global.data.mapper

import com.dortalor.global.data.database.entity.ArtistEntity
import com.dortalor.global.data.database.entity.SongEntity
import com.dortalor.global.data.database.entity.ref.ArtistWithSongEntity
import model.Artist
import model.ArtistWithSongs

internal fun ArtistEntity.toArtist(): Artist {
    return Artist(
        name = name
    )
}

internal fun ArtistWithSongEntity.toArtistWithSongs(): ArtistWithSongs {
    return ArtistWithSongs(artist.toArtist(), songs.map(SongEntity::toSongDomain))
}
