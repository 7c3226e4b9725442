/*
 * Shared rendering helpers kept in the companion. enableBarrier toggles a canvas reorder or
 * inorder barrier: it delegates on Android Q and later, and on older levels it uses Canvas methods
 * looked up once by reflection and cached in companion fields. The remaining functions treat a
 * FloatArray as a 4x4 column-major matrix, mapping points and rectangles through it or editing it
 * in place. The barrier fields and the lookup flag are shared by every caller without
 * synchronization.
 */
package app.graphics

import android.graphics.Canvas
import app.geometry.Offset
import app.geometry.Rect2

abstract class RenderUtils {
    companion object {
        val rectangleShape = RectangleShape()
        /**
         * These stay null until the first pre-Q enableBarrier call, and they stay null for good if
         * that lookup fails.
         */
        var reorderBarrierMethod: java.lang.reflect.Method?
        var inorderBarrierMethod: java.lang.reflect.Method?

        init {
            reorderBarrierMethod = null
            inorderBarrierMethod = null
        }

        fun enableBarrier(canvas: Canvas, enabled: Boolean) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                BufferingState.barrier.enableBarrier(canvas, enabled)
            } else {
                // reflectionChecked is set even when the lookup throws, so a failed lookup is
                // never retried and later calls find null methods and do nothing.
                if (!reflectionChecked) {
                    try {
                        // On P the lookup calls Class.getDeclaredMethod itself through reflection
                        // with an empty parameter-type array; other pre-Q levels call
                        // getDeclaredMethod on Canvas directly.
                        if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.P) {
                            val clsGetDeclaredMethod = java.lang.Class::class.java.getDeclaredMethod("getDeclaredMethod", java.lang.String::class.java, arrayOf<java.lang.Class<*>>()::class.java)
                            reorderBarrierMethod = clsGetDeclaredMethod.invoke(Canvas::class.java, "insertReorderBarrier", arrayOf<java.lang.Class<*>>()) as java.lang.reflect.Method?
                            inorderBarrierMethod = clsGetDeclaredMethod.invoke(Canvas::class.java, "insertInorderBarrier", arrayOf<java.lang.Class<*>>()) as java.lang.reflect.Method?
                        } else {
                            reorderBarrierMethod = Canvas::class.java.getDeclaredMethod("insertReorderBarrier")
                            inorderBarrierMethod = Canvas::class.java.getDeclaredMethod("insertInorderBarrier")
                        }
                        reorderBarrierMethod?.isAccessible = true
                        inorderBarrierMethod?.isAccessible = true
                    } catch (e: java.lang.IllegalAccessException) {
                    } catch (e: java.lang.reflect.InvocationTargetException) {
                    } catch (e: java.lang.NoSuchMethodException) {
                    }
                    reflectionChecked = true
                }

                // true inserts the reorder barrier and false the inorder barrier; invocation
                // errors are swallowed, so drawing continues without a barrier.
                try {
                    if (enabled) {
                        reorderBarrierMethod?.invoke(canvas)
                    }
                    if (!enabled) {
                        inorderBarrierMethod?.invoke(canvas)
                    }
                } catch (e: java.lang.IllegalAccessException) {
                } catch (e: java.lang.reflect.InvocationTargetException) {
                }
            }
        }

        fun isSameIndex(a: Int, b: Int): Boolean {
            return a == b
        }

        fun isSameOrdinal(a: Int, b: Int): Boolean {
            return a == b
        }

        private var reflectionChecked = false

        /**
         * Maps a point with z = 0 through the column-major matrix and divides by w = x*m3 + y*m7 +
         * m15. A zero w gives an infinite reciprocal, which is replaced by 0 so the point
         * collapses to the origin instead of becoming infinite or NaN. Example: identity with m12
         * = 5 maps (2, 3) to w = 1, px = 7, py = 3.
         */
        fun transformPoint(point: Long, transform: FloatArray): Long {
            val x = Offset.x(point)
            val y = Offset.y(point)
            var rhw = 1 / (x * transform[3] + y * transform[7] + transform[15])
            if (rhw.isInfinite() || rhw.isNaN()) {
                rhw = 0f
            }
            val px = (x * transform[0] + y * transform[4] + transform[12]) * rhw
            val py = (x * transform[1] + y * transform[5] + transform[13]) * rhw
            return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.c_2.d(px, py)
        }

        /**
         * Replaces rect in place with the axis-aligned bounds of its four transformed corners, one
         * for each left/right and top/bottom pairing, so a rotated rectangle grows to enclose
         * them; the caller's Rect2 is changed.
         */
        fun transformRect(transform: FloatArray, rect: Rect2) {
            val topLeft = transformPoint(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.c_2.d(rect.left, rect.top), transform)
            val topRight = transformPoint(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.c_2.d(rect.left, rect.bottom), transform)
            val bottomLeft = transformPoint(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.c_2.d(rect.right, rect.top), transform)
            val bottomRight = transformPoint(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.c_2.d(rect.right, rect.bottom), transform)

            rect.left = Math.min(Math.min(Offset.x(topLeft), Offset.x(topRight)), Math.min(Offset.x(bottomLeft), Offset.x(bottomRight)))
            rect.top = Math.min(Math.min(Offset.y(topLeft), Offset.y(topRight)), Math.min(Offset.y(bottomLeft), Offset.y(bottomRight)))
            rect.right = Math.max(Math.max(Offset.x(topLeft), Offset.x(topRight)), Math.max(Offset.x(bottomLeft), Offset.x(bottomRight)))
            rect.bottom = Math.max(Math.max(Offset.y(topLeft), Offset.y(topRight)), Math.max(Offset.y(bottomLeft), Offset.y(bottomRight)))
        }

        /**
         * Writes all sixteen entries, so the array needs at least 16 elements and its earlier
         * contents are discarded.
         */
        fun setIdentity(array: FloatArray) {
            for (i in 0..3) {
                for (j in 0..3) {
                    array[j * 4 + i] = if (i == j) 1.0f else 0.0f
                }
            }
        }

        /**
         * Post-multiplies by a translation of (tx, ty, 0): column 3 becomes the matrix applied to
         * (tx, ty, 0, 1), and the other columns are untouched. Example: identity with m12 = 5,
         * then translate(3, 4), gives m12 = 8, m13 = 4, m15 = 1.
         */
        fun translate(mat: FloatArray, tx: Float, ty: Float) {
            val curX0 = mat[0] * tx + mat[4] * ty + mat[8] * 0.0f + mat[12]
            val curY0 = mat[1] * tx + mat[5] * ty + mat[9] * 0.0f + mat[13]
            val curZ0 = mat[2] * tx + mat[6] * ty + mat[10] * 0.0f + mat[14]
            val curW0 = mat[3] * tx + mat[7] * ty + mat[11] * 0.0f + mat[15]
            mat[12] = curX0
            mat[13] = curY0
            mat[14] = curZ0
            mat[15] = curW0
        }
    }
}
