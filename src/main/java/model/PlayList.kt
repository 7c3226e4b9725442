/*
 * Describes a playlist; EMPTY has a null id, zero createdAt and no art URI.
 */
package model

data class PlayList(
    val id: Long?,
    val playlistName: String,
    val createdAt: Long,
    val artUri: String?
) {
    companion object {
        val EMPTY = PlayList(
            id = null,
            playlistName = "",
            createdAt = 0,
            artUri = null
        )
    }
}
