package font

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

object FontUtils {
    /** The font resource [fontRes], or null where it cannot be loaded. */
    fun getFont(@FontRes fontRes: Int, context: Context): Typeface? =
        runCatching { ResourcesCompat.getFont(context, fontRes) }.getOrNull()
}
