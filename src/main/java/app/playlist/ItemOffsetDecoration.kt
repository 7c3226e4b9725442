package app.playlist

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class ItemOffsetDecoration(
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // Xác định cột hiện tại (0 là trái, 1 là phải)
        val column = position % 2
        // Tính toán khoảng cách trái/phải để tạo khoảng trống giữa các cột
        outRect.left = column * 45 / 2
        // With a 45px gutter, column 0 gets left 0 and right 23, and column 1 gets left 22 and
        // right 0. The two sides of the gap add up to 45.
        outRect.right = 45 - (column + 1) * 45 / 2
        // Thêm khoảng cách phía trên cho tất cả các item trừ những item ở hàng đầu tiên
        if (position >= 2) {
            outRect.top = 45
        }
    }
}
