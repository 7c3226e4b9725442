package listeners

/**
 * A song action that a screen hands to a sheet (see app.playlist2.SongPlaylistEntry).
 */
interface SongActionListener
