package core

import android.app.Activity
import android.content.pm.ActivityInfo
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The SDK's screens over the app: a dimmed window with [content] at its bottom, full height when
 * [shouldFillMaxHeight].
 */
@Composable
internal fun ThemedContent(shouldFillMaxHeight: Boolean, content: @Composable () -> Unit) {
    Box(
        modifier = Modifier.fillMaxSize().background(Color(0x99000000)),
        contentAlignment = Alignment.BottomCenter,
    ) {
        Box(modifier = if (shouldFillMaxHeight) Modifier.fillMaxWidth().fillMaxHeight() else Modifier.fillMaxWidth()) {
            content()
        }
    }
}

/** Applies the orientation that the opener passed in the intent ("pAOK"), if any. */
internal fun setAppearance(activity: Activity) {
    val orientation = activity.intent.getIntExtra("pAOK", ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
    if (activity.requestedOrientation != orientation) {
        activity.requestedOrientation = orientation
    }
}
