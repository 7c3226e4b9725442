/*
 * Keeps tab styling and view-model tab selection in sync. A selected or reselected tab's title
 * becomes bold. An unselected tab's title becomes medium weight. Selection also passes the title
 * text to the view model.
 */
package app.songsearch

import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.music.mp3.audio.musicplayer.presentation.songsearch.SongSearchFragment

class SongSearchTabListener(private val fragment: SongSearchFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: com.google.android.material.tabs.TabLayout.Tab?) {
        // The title is read from the tab's custom view; tabs without one produce null.
        val tvTabTitle = if (tab != null && tab.customView != null) {
            tab.customView!!.findViewById<TextView>(com.music.mp3.audio.musicplayer.R.id.tvTitle)
        } else {
            null
        }
        // When no title view was found, toString on the null text passes the string "null" to
        // selectTabByTitle.
        fragment.viewModel.selectTabByTitle(tvTabTitle?.text.toString(), fragment.requireContext())
        tvTabTitle?.setTextAppearance(com.music.mp3.audio.musicplayer.R.style.Text_SVN_Gilroy_Body_Bold)
    }

    override fun onTabUnselected(tab: com.google.android.material.tabs.TabLayout.Tab?) {
        tab?.customView?.findViewById<TextView>(com.music.mp3.audio.musicplayer.R.id.tvTitle)?.setTextAppearance(com.music.mp3.audio.musicplayer.R.style.Text_SVN_Gilroy_Body_Medium)
    }

    /**
     * Reselection only reapplies bold and does not call the view model again.
     */
    override fun onTabReselected(tab: com.google.android.material.tabs.TabLayout.Tab?) {
        tab?.customView?.findViewById<TextView>(com.music.mp3.audio.musicplayer.R.id.tvTitle)?.setTextAppearance(com.music.mp3.audio.musicplayer.R.style.Text_SVN_Gilroy_Body_Bold)
    }
}
