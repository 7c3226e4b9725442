package app.songsearch

/** A row of the search results list: a section title or one song, playlist, folder, album or artist. */
sealed class SearchData
