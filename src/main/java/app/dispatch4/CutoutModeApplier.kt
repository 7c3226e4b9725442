package app.dispatch4

import android.os.Build
import android.view.WindowManager

/**
 * Lets an ad window lay out into the display cutout area on every edge (Android 11 and later); the
 * ad's close button is then kept clear of the cutout by its own padding.
 */
internal object CutoutModeApplier {
    @JvmStatic
    fun apply(layoutParams: WindowManager.LayoutParams) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
        }
    }
}
