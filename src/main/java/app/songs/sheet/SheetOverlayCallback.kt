package app.songs.sheet

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior

class SheetOverlayCallback(
    private val overlayLayout: LinearLayoutCompat,
    private val container: FrameLayout?
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {}

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Example: sheet height 1000 and overlay height 200 give threshold 800, so offset -0.85
        // (850) removes the overlay and -0.75 (750) does not.
        val slideAmount = Math.abs(bottomSheet.height * slideOffset)
        val threshold = bottomSheet.height - overlayLayout.height

        // Once the sheet slides down past the overlay, the overlay is taken out of its container.
        if (slideOffset < 0 && slideAmount > threshold) {
            // Nothing re-adds the overlay here, and a null container means it is never removed.
            container?.removeView(overlayLayout)
        }
    }
}
