/*
 * Holds a song's title and art URI, with optional location and artist.
 */
package model

data class MiniSong(
    val title: String,
    val location: String?,
    val artist: String?,
    val artUri: String
)
