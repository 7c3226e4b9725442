/*
 * Wraps content in a material theme built from the fixed colors scheme and ThemeTypography, and
 * can also style the status bar of the hosting activity. ThemedContent packs its arguments into
 * bit fields, may take the composer.N path, and otherwise resolves its defaults, finds the window,
 * applies the theme and stores an update block.
 */
package app.ads4

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.view.View
import android.view.Window
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.composition.Effects
import app.composition.UiComposer
import app.flow.transform.ColorScheme
import app.graphics.Palette
import coroutines.SuspendFunction2
import io.tormera.sdk.ComposeUpdateLambda
import io.tormera.sdk.StatusBarAppearanceSetter

/**
 * Built once and passed to both the status bar effect and the theme call, so the two always use
 * the same colors.
 */
val colors: ColorScheme = androidx.compose.material.b_2.c(
  ThemeColors.amber,
  0L,
  ThemeColors.darkSurface,
  ThemeColors.mediumGray,
  Palette.textColor,
  ThemeColors.darkBackground,
  Palette.textColor,
  ThemeColors.lightGray,
  ThemeColors.lightGray,
  ThemeColors.lightGray,
  2114
)

// Bits of `defaults` mark the parameters that are left at their default values.
fun ThemedContent(
  darkTheme: Boolean,
  withStatusBar: Boolean,
  content: SuspendFunction2,
  composer: UiComposer,
  changed: Int,
  defaults: Int
) {
    var darkTheme: Boolean = darkTheme
    var withStatusBar: Boolean = withStatusBar
    val composer = composer as androidx.compose.runtime.d_2
    composer.T(2023578082)
    // darkTheme uses bits 1-3 (mask 0xe). If the caller left these bits zero, they become 4 or 2
    // from composer.h. For example, changed 0, defaults 0 and h true give 4, while a defaulted
    // darkTheme always gets 2.
    var changed1: Int = if ((changed and 0xe) == 0) {
        (if ((defaults and 1) == 0 && composer.h(darkTheme)) 4 else 2) or changed
    } else {
        changed
    }

    // A defaulted withStatusBar or content fills its field with 0x30 or 0x180. Otherwise the field
    // gets 32/16 or 256/128, which mirror darkTheme's 4/2.
    if ((defaults and 2) != 0) changed1 = changed1 or 0x30
    else if ((changed and 0x70) == 0) changed1 = changed1 or (if (composer.h(withStatusBar)) 32 else 16)

    if ((defaults and 4) != 0) changed1 = changed1 or 0x180
    else if ((changed and 0x380) == 0) changed1 = changed1 or (if (composer.g(content)) 256 else 128)

    // 0x2db keeps bit 0 and the two low bits of each field. The xor with 0x92 gives zero only when
    // every field reads 2, as in 2|16|128.
    if (((changed1 and 0x2db) xor 0x92) == 0 && composer.z()) {
        composer.N()
    } else {
        if ((changed and 1) == 0 || composer.y()) {
            composer.P()
            if ((defaults and 1) != 0) {
                // Dark mode is chosen when Configuration.uiMode masked with 0x30 equals 32
                // (UI_MODE_NIGHT_YES). The darkTheme field is then cleared, because the value was
                // not passed in by the caller.
                darkTheme = ((composer.l(AndroidCompositionLocals_androidKt.a) as Configuration).uiMode and 0x30) == 32
                changed1 = changed1 and 0xe.inv()
            }
            if ((defaults and 2) != 0) {
                withStatusBar = true
            }
            composer.s()
        } else {
            composer.L()
            if ((defaults and 1) != 0) {
                changed1 = changed1 and 0xe.inv()
            }
        }

        val view = composer.l(AndroidCompositionLocals_androidKt.f) as View
        composer.S(1335548639)
        (composer.l(AndroidCompositionLocals_androidKt.f) as View).parent
        composer.S(1335548784)
        var context: Context = (composer.l(AndroidCompositionLocals_androidKt.f) as View).context
        var window: Window? = null
        // Walk the context wrappers up to the hosting activity's window.
        while (true) {
            if (context is Activity) {
                window = (context as Activity).window
                break
            }
            // A context that is neither an Activity nor a wrapper ends the walk with no window,
            // and the status bar effect is then skipped.
            if (context !is ContextWrapper) {
                window = null
                break
            }
            context = (context as ContextWrapper).baseContext
        }

        composer.r(false)
        composer.r(false)
        if (!view.isInEditMode && withStatusBar && window != null) {
            composer.S(2023578463)
            Effects.sideEffect(StatusBarAppearanceSetter(window, colors, view, darkTheme), composer)
            composer.r(false)
        } else {
            composer.S(2023578690)
            composer.r(false)
        }

        // Shifting left by 3 moves content's field from 0x380 to 0x1c00, so 256 becomes 2048. The
        // trailing 4 has only bit 2 set, which is the position of the null third argument.
        androidx.compose.material.a_2.b(
            colors,
            ThemeTypography.typography,
            null,
            content,
            composer,
            ((changed1 shl 3) and 0x1c00) or 0x30,
            4
        )
    }

    // When composer.t() returns a scope, its update block keeps the resolved darkTheme and
    // withStatusBar values together with the caller's original masks.
    val scope = composer.t()
    if (scope != null) {
        scope.updateBlock = ComposeUpdateLambda(darkTheme, withStatusBar, content, changed, defaults)
    }
}
