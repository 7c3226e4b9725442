/*
 * Copies the display cutout's bounding rectangles to the host's obstacles on each insets pass.
 */
package app.ads4

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

internal class WindowInsetsListener(
    private val host: CutoutPadding
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        // Without a cutout or rects, obstacles keep their previous value.
        insets.displayCutout?.run {
            val boundings = boundingRects
            boundings?.let {
                host.obstacles = boundings
            }
        }
        // Returning CONSUMED stops the insets from reaching child views.
        return WindowInsetsCompat.CONSUMED
    }
}
