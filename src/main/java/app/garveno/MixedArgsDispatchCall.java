/*
 * Packs one selector and two untyped arguments. On invoke it casts them to the types a chosen
 * static method expects and makes that call. Targets include billing error handlers, analytics and
 * ad formatting, a group of fragment classes, and several com.ogury.ad classes. Most cases pass
 * primary first and secondary second. Cases 7, 10 and 19 instead take secondary as the first
 * argument and primary as the String, which matches the second constructor. Because both fields
 * are plain Object, a mismatch between selector and stored types only shows up at invoke time as a
 * ClassCastException.
 */
package app.garveno;

import android.content.Context;
import android.view.View;

import app.bridge.BridgeHelpers;

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode;
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto;
import com.dortalor.global.domain.model.ArtistWithSongAndAlbumCount;
import com.dortalor.global.domain.model.PlaylistWithSongCount;
import com.dortalor.global.domain.model.Song;
import com.dortalor.sdk.ik_sdk.ads5.LoadInterstitialCoroutine;
import com.dortalor.sdk.ik_sdk.ads4.ShowWidgetCoroutine;
import com.dortalor.sdk.ik_sdk.analytics.AnalyticsEvents;
import com.dortalor.sdk.ik_sdk.billing.BillingCallbackHandler;
import com.dortalor.sdk.ik_sdk.billing.BillingEventListener;
import com.dortalor.sdk.ik_sdk.billing.PurchaseMultipleNotifier;
import com.music.mp3.audio.musicplayer.presentation.album.AlbumDetailFragment;
import com.music.mp3.audio.musicplayer.presentation.album.AlbumFragment;
import com.music.mp3.audio.musicplayer.presentation.artist.ArtistFragment;
import com.music.mp3.audio.musicplayer.presentation.artist.detail.ArtistDetailFragment;
import com.music.mp3.audio.musicplayer.presentation.folder.FolderFragment;
import com.music.mp3.audio.musicplayer.presentation.folder.detail.FolderDetailFragment;
import com.music.mp3.audio.musicplayer.presentation.player.SlidingPanelMusicFragment;
import com.music.mp3.audio.musicplayer.presentation.playlist.PlaylistFragment;
import com.music.mp3.audio.musicplayer.presentation.playlist.detail.MyPlayListDetailFragment;
import com.music.mp3.audio.musicplayer.presentation.playlist.detail.PlayListOptionDetailFragment;
import com.music.mp3.audio.musicplayer.presentation.playlist.queue.PlayingQueueFragment;
import com.music.mp3.audio.musicplayer.presentation.songs.SongFragment;
import com.ogury.ad.internal.g3_2;
import com.ogury.ad.internal.g4_2;
import com.ogury.ad.internal.n4_2;
import com.ogury.ad.internal.r8_2;
import com.ogury.ad.internal.v8_2;
import com.ogury.ad.internal.x2_2;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MixedArgsDispatchCall implements Function0 {
    public final int selector;
    /**
     * Cast at invoke time to a String, a fragment, a Function1 or a com.ogury.ad type, depending
     * on the selector. A null value passes any of these casts.
     */
    public final Object primary;
    public final Object secondary;

    /**
     * Serves the cases where primary is the first argument of the target call.
     */
    public MixedArgsDispatchCall(int selector, Object primary, Object secondary) {
        this.selector = selector;
        this.primary = primary;
        this.secondary = secondary;
    }

    // Takes the secondary argument before the string primary one.
    public MixedArgsDispatchCall(int selector, Object secondary, String primary) {
        this.selector = selector;
        this.secondary = secondary;
        this.primary = primary;
    }

    @Override
    public final Object invoke() {
        // A selector above 22 or below 0 reaches the default branch, which casts primary to x2_2
        // and secondary to View.
        switch (this.selector) {
            case 0:
                // Example: new MixedArgsDispatchCall(0, "sku", code) with an IKSdkBillingErrorCode
                // picks the first constructor, because code is not a String. It stores "sku" as
                // primary and code as secondary, and this call receives them in that order.
                return PurchaseMultipleNotifier.buildErrorMessage((String) this.primary, (IKSdkBillingErrorCode) this.secondary);
            case 1:
                // Primary goes through BridgeHelpers.requireNull and is then dropped. Only the
                // error code reaches the target, with null in the first slot.
                BridgeHelpers.requireNull((Object) this.primary);
                return BillingEventListener.notifyError(null, (IKSdkBillingErrorCode) this.secondary);
            case 2:
                // Same pattern as case 1, aimed at BillingCallbackHandler instead of
                // BillingEventListener.
                BridgeHelpers.requireNull((Object) this.primary);
                return BillingCallbackHandler.invokeOnError(null, (IKSdkBillingErrorCode) this.secondary);
            case 3:
                // The HashMap is passed raw; its key and value types are not checked here.
                return AnalyticsEvents.formatPurchaseMessage((String) this.primary, (HashMap) this.secondary);
            case 4:
                return ShowWidgetCoroutine.describeStart((String) this.primary, (IKSdkProdWidgetDetailDto) this.secondary);
            case 5:
                return LoadInterstitialCoroutine.buildProcessLabel((String) this.primary, (IKAdapterDto) this.secondary);
            // Cases 6, 8, 9 and 11 to 17 take the fragment instance as primary and the item it
            // acts on as secondary.
            case 6:
                return AlbumDetailFragment.openSongDetail((AlbumDetailFragment) this.primary, (Song) this.secondary);
            case 7:
                // Here the fragment is secondary and the String is primary. Java resolves new
                // MixedArgsDispatchCall(7, fragment, "name") to the more specific String
                // constructor, which produces this layout.
                return AlbumFragment.addToPlaylistCallback((AlbumFragment) this.secondary, (String) this.primary);
            case 8:
                return ArtistFragment.showCreatePlaylistFor((ArtistFragment) this.primary, (ArtistWithSongAndAlbumCount) this.secondary);
            case 9:
                return ArtistDetailFragment.onSongEditClick((ArtistDetailFragment) this.primary, (Song) this.secondary);
            case 10:
                // Uses the same reversed layout as case 7.
                return FolderFragment.onFolderAction((FolderFragment) this.secondary, (String) this.primary);
            case 11:
                return FolderDetailFragment.onSongAction((FolderDetailFragment) this.primary, (Song) this.secondary);
            case 12:
                return SlidingPanelMusicFragment.onSongAction((SlidingPanelMusicFragment) this.primary, (Song) this.secondary);
            case 13:
                return PlaylistFragment.confirmDeletePlaylist((PlaylistFragment) this.primary, (PlaylistWithSongCount) this.secondary);
            case 14:
                return MyPlayListDetailFragment.onEditSongClick((MyPlayListDetailFragment) this.primary, (Song) this.secondary);
            case 15:
                return PlayListOptionDetailFragment.onSongDetailRequested((PlayListOptionDetailFragment) this.primary, (Song) this.secondary);
            case 16:
                return PlayingQueueFragment.onSongAction((PlayingQueueFragment) this.primary, (Song) this.secondary);
            case 17:
                return SongFragment.onSongAction((SongFragment) this.primary, (Song) this.secondary);
            case 18:
                return com.ogury.ad.common.a_2.a((com.ogury.ad.common.a_2) this.primary, (Context) this.secondary);
            case 19:
                // Also reversed: secondary is cast to h_2 and primary to the String.
                return g3_2.b((com.ogury.ad.internal.h_2) this.secondary, (String) this.primary);
            case 20:
                return g4_2.a((g4_2) this.primary, (List) this.secondary);
            case 21:
                return r8_2.a((r8_2) this.primary, (n4_2) this.secondary);
            case 22:
                // Unlike cases 20 and 21, the g-style receiver is not in primary. Here primary
                // must be a Function1 and secondary the v8_2 instance.
                return v8_2.a((Function1) this.primary, (v8_2) this.secondary);
            default:
                return x2_2.a((x2_2) this.primary, (View) this.secondary);
        }
    }
}
