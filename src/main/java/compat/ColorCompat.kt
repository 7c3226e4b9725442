/*
 * Turns a color resource id into its packed ARGB color int through ContextCompat.getColor for the
 * given context.
 */
package compat

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

object ColorCompat {
    @ColorInt
    fun getColor(context: Context, @ColorRes colorResId: Int): Int = ContextCompat.getColor(context, colorResId)
}
