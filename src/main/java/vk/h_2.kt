package vk

/**
 * Character helpers of the SDK's log chunking.
 */
object h_2 {
    /** True for the characters chunked log text drops: whitespace. */
    @JvmStatic
    fun E(c: Char): Boolean = c.isWhitespace()
}
