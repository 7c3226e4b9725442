/*
 * Converts songs between the database entity and the domain model in both directions, one field at
 * a time. The two functions mirror each other, so a field added to either type must be mapped in
 * both functions to survive a round trip.
 */
package com.dortalor.global.data.mapper

import com.dortalor.global.data.database.entity.SongEntity
import com.dortalor.global.domain.model.Song

/**
 * Four fields change name across this boundary: durationMillis becomes duration, durationFormatted
 * becomes formattedDuration, bitsPerSample becomes bitDepth and favourite becomes isFavourite.
 */
internal fun SongEntity.toSongDomain(): Song {
    return Song(
        location = location,
        title = title,
        album = album,
        size = size,
        addedDate = addedDate,
        modifiedDate = modifiedDate,
        artist = artist,
        albumArtist = albumArtist,
        composer = composer,
        genre = genre,
        lyricist = lyricist,
        folder = folder,
        year = year,
        comment = comment,
        duration = durationMillis,
        formattedDuration = durationFormatted,
        bitrate = bitrate,
        sampleRate = sampleRate,
        bitDepth = bitsPerSample,
        mimeType = mimeType,
        isFavourite = favourite,
        artUri = artUri,
        playCount = playCount,
        lastPlayed = lastPlayed,
        lyric = lyric
    )
}

/**
 * Reverses toSongDomain with the same four renames. The named arguments come in a different order,
 * which has no effect.
 */
internal fun Song.toSongEntity(): SongEntity {
    return SongEntity(
        location = this.location,
        title = this.title,
        album = this.album,
        size = this.size,
        addedDate = this.addedDate,
        modifiedDate = this.modifiedDate,
        artist = this.artist,
        albumArtist = this.albumArtist,
        composer = this.composer,
        genre = this.genre,
        lyricist = this.lyricist,
        folder = this.folder,
        year = this.year,
        comment = this.comment,
        durationMillis = this.duration,
        durationFormatted = this.formattedDuration,
        bitsPerSample = this.bitDepth,
        bitrate = this.bitrate,
        sampleRate = this.sampleRate,
        mimeType = this.mimeType,
        favourite = this.isFavourite,
        artUri = this.artUri,
        playCount = this.playCount,
        lastPlayed = this.lastPlayed,
        lyric = this.lyric
    )
}
