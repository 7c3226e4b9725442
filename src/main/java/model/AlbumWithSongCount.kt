/*
 * Holds an album name paired with an integer song count.
 */
package model

data class AlbumWithSongCount(
    val name: String,
    val count: Int
)
