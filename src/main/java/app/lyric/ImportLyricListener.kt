package app.lyric

/**
 * Takes the lyric confirmed in the import dialog back to the lyric page: [onImport] is the search
 * page's goBack, or the lyric page's own update for a local file.
 */
class ImportLyricListener(private val onImport: (String) -> Unit) {

    fun onImportSuccess(lyric: String) {
        onImport(lyric)
    }
}
