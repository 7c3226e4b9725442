/*
 * Adapts four one-argument SelectSongDetailFragment handlers to a Kotlin Function1, chosen by a
 * selector set at construction. Each branch returns Unit after its handler runs.
 */
package presentation.songs.select;

import android.content.IntentSender;
import android.view.View;

import com.music.mp3.audio.musicplayer.presentation.songs.select.SelectSongDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FragmentActionFunction1 implements Function1 {
    public final int selector;
    public final SelectSongDetailFragment fragment;

    public FragmentActionFunction1(SelectSongDetailFragment selectSongDetailFragment, int selector) {
        this.selector = selector;
        this.fragment = selectSongDetailFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                // The argument is cast without a check, so passing anything but an IntentSender
                // here throws ClassCastException.
                this.fragment.onDeleteIntentSender((IntentSender) obj);
                return Unit.INSTANCE;
            case 1:
                // Selectors 1 and up expect a View, the clicked root, and forward it to the
                // matching click handler.
                View root = (View) obj;
                this.fragment.onPlayClick(root);
                return Unit.INSTANCE;
            case 2:
                View root2 = (View) obj;
                this.fragment.onAddToPlaylistClick(root2);
                return Unit.INSTANCE;
            // Selector 3 and any other unmatched value route to the delete click handler.
            default:
                View root3 = (View) obj;
                this.fragment.onDeleteClick(root3);
                return Unit.INSTANCE;
        }
    }
}
