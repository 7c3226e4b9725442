package app.folder.state

data class SelectSongFolderDetailUiState(
    val songs: List<Any?>
){
    companion object{
        /**
         * Shared starting state with no songs. Data class copies create new instances, so this one
         * stays unchanged.
         */
        @JvmField
        val EMPTY = SelectSongFolderDetailUiState(
            songs = emptyList()
        )
    }
}
