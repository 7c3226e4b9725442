/*
 * Text for the song detail screen; EMPTY leaves every field blank.
 */
package app.songedit

data class SongDetailUiState(
    val songName: String,
    val albumName: String,
    val artistName: String,
    val genreName: String
) {
    companion object {
        @JvmField
        val EMPTY = SongDetailUiState("", "", "", "")
    }
}
