/*
 * Holds a genre name paired with an integer song count.
 */
package model

data class GenreWithSongCount(
    val genreName: String,
    val count: Int
)
