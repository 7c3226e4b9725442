/*
 * Checks whether a build codename meets a required one, and once, when first loaded on API 30 or
 * newer, queries ExtensionVersionReader.
 */
package app.compat

import android.os.Build
import java.util.Locale

object VersionCompat {
    @JvmField
    val NONE = 0

    init {
        val sdkInt = Build.VERSION.SDK_INT
        val reader = ExtensionVersionReader
        if (sdkInt >= 30) {
            reader.getVersion(30)
        }

        if (sdkInt >= 30) {
            reader.getVersion(31)
        }

        if (sdkInt >= 30) {
            reader.getVersion(33)
        }

        if (sdkInt >= 30) {
            reader.getVersion(1000000)
        }
    }

    // Codenames compare alphabetically; "REL" marks a final release build.
    @JvmStatic
    fun isVersionAtLeast(required: String, current: String): Boolean {
        // A final release build returns false whatever codename is required.
        if ("REL" == current) return false

        // For example, current "T" against required "s" gives true, because case is folded first.
        return current.uppercase(Locale.ROOT) >= required.uppercase(Locale.ROOT)
    }
}
