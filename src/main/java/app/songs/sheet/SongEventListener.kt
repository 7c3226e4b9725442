package app.songs.sheet

/**
 * What MoreOptionSongBottomSheet is handed to act on its options: a SongPlaylistEntry naming the
 * host screen, the song and the host's kind.
 */
interface SongEventListener
