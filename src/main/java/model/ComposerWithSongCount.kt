/*
 * Holds a composer name paired with an integer song count.
 */
package model

data class ComposerWithSongCount(
    val name: String,
    val count: Int
)
