/*
 * Supplies a two-page pager inside the given fragment. Position 0 shows a PlayerFragment and
 * position 1 a LyricFragment, both created once with the adapter.
 */
package app.player

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.music.mp3.audio.musicplayer.base.BaseFragment
import com.music.mp3.audio.musicplayer.presentation.lyric.LyricFragment
import com.music.mp3.audio.musicplayer.presentation.player.PlayerFragment

class PlayerPagerAdapter(
    fragment: Fragment,
) : FragmentStateAdapter(fragment) {

    @JvmField
    val fragments: List<BaseFragment<*>> = listOf(
        PlayerFragment(),
        LyricFragment()
    )

    override fun createFragment(position: Int): Fragment {
        // Positions other than 0 and 1 throw IndexOutOfBoundsException from the list.
        return fragments[position]
    }

    override fun getItemCount(): Int = fragments.size
}
