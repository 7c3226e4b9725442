package presentation.songs.select

class SelectSongDetailUiState(val songs: List<*>) {

    companion object {
        @JvmField
        val EMPTY = SelectSongDetailUiState(emptyList<Any?>())
    }

    /**
     * Equality compares the songs lists, so two states with equal lists are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            return other is SelectSongDetailUiState && songs == other.songs
        }
        return true
    }

    override fun hashCode(): Int {
        return songs.hashCode()
    }

    override fun toString(): String {
        return "SelectSongDetailUiState(songs=" + songs + ")"
    }
}
