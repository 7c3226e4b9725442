package app.compat

import android.os.ext.SdkExtensions
import androidx.annotation.RequiresApi

/**
 * Reads the version of an SDK extension (an API level, or 1000000 for the AdServices extension).
 */
object ExtensionVersionReader {
    @RequiresApi(30)
    fun getVersion(extension: Int): Int = SdkExtensions.getExtensionVersion(extension)
}
