/*
 * Pairs a drawable with an isCached flag. The constructor takes a BitmapDrawable but exposes it as
 * Drawable, and equality and hash cover both fields. For example, the hash is drawable.hashCode()
 * * 31 + 1231 when isCached is true.
 */
package app.imagecache2

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

class DrawableResult(
    drawable: BitmapDrawable,
    val isCached: Boolean
) {
    val drawable: Drawable = drawable

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrawableResult) return false
        if (drawable != other.drawable) return false
        if (isCached != other.isCached) return false
        return true
    }

    override fun hashCode(): Int {
        return drawable.hashCode() * 31 + isCached.hashCode()
    }

}
