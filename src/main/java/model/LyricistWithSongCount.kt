/*
 * Holds a lyricist name paired with an integer song count.
 */
package model

data class LyricistWithSongCount(
    val name: String,
    val count: Int
)
