package app.ads4

/**
 * Small helpers shared by the ad SDK's classes.
 */
internal object CommonUtils {
    /** Plain, case-sensitive substring test. */
    @JvmStatic
    fun contains(text: String, part: String): Boolean = text.contains(part)
}
