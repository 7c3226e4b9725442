/*
 * Holds an artist name paired with an integer song count.
 */
package model

data class ArtistWithSongCount(
    val name: String,
    val count: Int
)
