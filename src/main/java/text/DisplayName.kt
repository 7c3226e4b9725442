package text

import java.util.Locale

/**
 * Readable form of an enum constant's name, as the SDK's error messages write it: FOO_BAR gives
 * "Foo bar" (words split at '_', all but the first character in lower case).
 */
fun String.toDisplayName(): String {
    val words = replace("_", " ")
    return words.take(1) + words.drop(1).lowercase(Locale.ROOT)
}
