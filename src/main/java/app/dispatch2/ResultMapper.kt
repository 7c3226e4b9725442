/*
 * Applies one of twenty-one argument mappings, chosen by the integer kind, and returns its result,
 * so one function object serves every kind. Each branch casts the argument to the type its target
 * expects, then calls that target or wraps the argument. Kinds 10 through 14 build search list
 * items from domain models.
 */
package app.dispatch2

import android.view.View
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.dortalor.global.domain.model.Album
import com.dortalor.global.domain.model.ArtistWithSongAndAlbumCount
import com.dortalor.global.domain.model.FolderWithSongCount
import com.dortalor.global.domain.model.Song
import com.dortalor.sdk.ik_sdk.preload.LoadAdCoroutine
import com.dortalor.sdk.ik_sdk.preload.ShowAdWithPriority
import com.dortalor.sdk.ik_sdk.ads6.AdBootstrapper
import com.dortalor.sdk.ik_sdk.reward.ShowRewardAdCoroutine
import com.music.mp3.audio.musicplayer.presentation.home.HomeFragment
import com.music.mp3.audio.musicplayer.presentation.lyric.LyricFragment
import com.music.mp3.audio.musicplayer.presentation.player.SlidingPanelMusicFragment
import com.music.mp3.audio.musicplayer.presentation.splash.SplashFragment
import com.ogury.ad.internal.j2_2
import com.ogury.ad.internal.q5_2
import com.ogury.ad.internal.z7_2
import model.PlayListWithSongs
import vm.a0_2
import vm.z0_2
import app.songsearch.AlbumItem
import app.songsearch.ArtistItem
import app.songsearch.FolderItem
import app.songsearch.PlaylistItem
import app.songsearch.SongItem

// Shared function object; [kind] selects which mapping is applied to the argument.
class ResultMapper(val kind: Int) : (Any?) -> Any?
{
    /**
     * Kinds 0 through 18 use a hard cast, so an argument of the wrong type, or null, throws
     * instead of falling through to another branch.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> ShowAdWithPriority.mapPriority(p1 as SDKAdPriorityDto)
        1 -> LoadAdCoroutine.mapLoadedAd(p1 as IKSdkBaseLoadedAd)
        2 -> LoadAdCoroutine.checkLoadedAd(p1 as IKSdkBaseLoadedAd)
        3 -> LoadAdCoroutine.rankLoadedAd(p1 as IKSdkBaseLoadedAd)
        4 -> LoadAdCoroutine.keyOfLoadedAd(p1 as IKSdkBaseLoadedAd)
        5 -> AdBootstrapper.fromString(p1 as String)
        6 -> ShowRewardAdCoroutine.logRewardEvent(p1 as String)
        7 -> HomeFragment.onBooleanResult(p1 as Boolean)
        8 -> LyricFragment.onViewClicked(p1 as View)
        9 -> SlidingPanelMusicFragment.onAdError(p1 as IKAdError)
        // Each of kinds 10 through 14 wraps its model in one new item. For example, kind 10 turns
        // a Song into a SongItem, and kind 13 turns an Album into an AlbumItem.
        10 -> {
            val song = p1 as Song
            SongItem(song)
        }
        11 -> {
            val playlist = p1 as PlayListWithSongs
            PlaylistItem(playlist)
        }
        12 -> {
            val folder = p1 as FolderWithSongCount
            FolderItem(folder)
        }
        13 -> {
            val album = p1 as Album
            AlbumItem(album)
        }
        14 -> {
            val artist = p1 as ArtistWithSongAndAlbumCount
            ArtistItem(artist)
        }
        15 -> SplashFragment.onAdError(p1 as IKAdError)
        16 -> com.ogury.ad.common.a_2.a(p1 as Unit)
        17 -> j2_2.a(p1 as z7_2)
        18 -> q5_2.a(p1 as com.ogury.ad.internal.c_2)
        // Kinds 19 and 20 use a safe cast and return null for an argument of another type. Any
        // kind outside 0 to 20 returns the argument unchanged.
        19 -> p1 as? a0_2
        20 -> p1 as? z0_2
        else -> p1
    }
}
