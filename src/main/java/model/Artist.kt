/*
 * Holds an artist by name; EMPTY is a shared placeholder.
 */
package model

data class Artist(
    val name: String
) {
    companion object {
        val EMPTY = Artist(
            name = ""
        )
    }
}
