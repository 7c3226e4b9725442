package listener

import android.view.View
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.RelativeCornerSize

/**
 * Layout-change listener shared by views that reshape themselves to their new size. [kind] picks
 * the view: 3 is a MusicPlayerShapeableImageView, whose corners follow its width.
 */
class LayoutChangeListener(
    private val target: View,
    private val kind: Int
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View?, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        if (kind == 3 && right - left != oldRight - oldLeft) {
            val image = target as ShapeableImageView
            image.shapeAppearanceModel = image.shapeAppearanceModel.toBuilder()
                .setAllCornerSizes(RelativeCornerSize(CORNER_FRACTION))
                .build()
        }
    }

    companion object {
        private const val CORNER_FRACTION = 0.1f
    }
}
