package callback

/**
 * What AddToPlaylistBottomSheet is handed to act on its choices: a FragmentArgHolder naming the
 * host screen, the song or songs to add and the host's kind.
 */
interface FragmentCallback
