/*
 * Pairs an image source string with a Result of any value or failure.
 */
package app.ads4

data class LocalImage(
    val source: String,
    val result: Result<Any?>
)
