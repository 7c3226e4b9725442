/*
 * Frames a full-screen ad: the content fills a black box, and a white rounded Close label over its
 * top end corner calls onClose when tapped.
 */
package app.ads4

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A full-screen ad's frame: [content] over the whole screen on black, and a Close at its top end
 * that runs [onClose].
 */
@Composable
internal fun FullscreenAdContainer(
    fullscreenUIManager: CutoutPadding,
    onClose: () -> Unit,
    content: @Composable () -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        // Drawn first, so the Close label added after it in the Box lies on top and stays
        // tappable.
        content()
        // Modifier order matters: the outer padding keeps the label 16 dp off the corner, and
        // clickable comes after clip and background, so the inner padding enlarges the tap area.
        BasicText(
            text = "Close",
            style = TextStyle(color = Color.Black, fontSize = 16.sp),
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(16.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(Color.White)
                .clickable(onClick = onClose)
                .padding(horizontal = 16.dp, vertical = 8.dp),
        )
    }
}
