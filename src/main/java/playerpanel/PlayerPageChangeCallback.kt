package playerpanel

import androidx.viewpager2.widget.ViewPager2
import app.logging.AppLog

/** Follows the player panel's pages (song, lyrics); it only logs the page shown. */
class PlayerPageChangeCallback : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        AppLog.log("player page selected: $position")
    }
}
