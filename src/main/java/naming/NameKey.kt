package naming

/**
 * Key for an enum constant's name, as the public error types expose it: the name in lower case,
 * words still joined by '_' (MEDIA_PLAYER_ERROR gives media_player_error).
 */
fun String.toNameKey(): String = lowercase()
